/*
 * Draws a pumpkin item on a snowman's head when the snowman is visible and hasPumpkin is true.
 */
package app.render;

public class PumpkinLayer implements EntityLayer<Snowman>
{
    private final SnowmanRenderer renderer;

    public PumpkinLayer(SnowmanRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void renderLayer(Snowman snowman, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (!snowman.isInvisible() && snowman.hasPumpkin())
        {
            GlState.pushMatrix();
            // Moving onto the head part first makes the pumpkin follow head rotation; the
            // translate, rotate and scale after it all work in head space.
            this.renderer.getSnowmanModel().head.postRender(0.0625F);
            float headScale = 0.625F;
            GlState.translate(0.0F, -0.34375F, 0.0F);
            GlState.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            // Scales by 0.625 on every axis with y and z negated, which mirrors the item on those
            // two axes before it is drawn.
            GlState.scale(0.625F, -0.625F, -0.625F);
            Minecraft2.getInstance().getItemRenderer().renderItem(snowman, new ItemStack(Blocks.pumpkinBlock, 1), ItemCameraTransforms.TransformType.HEAD);
            GlState.popMatrix();
        }
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return true;
    }
}
