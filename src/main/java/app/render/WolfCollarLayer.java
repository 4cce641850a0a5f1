/*
 * Tints the wolf's own model with a collar texture and draws it again on tamed, visible wolves.
 */
package app.render;

public class WolfCollarLayer implements EntityLayer<Wolf>
{
    private static final ResourceLocation COLLAR_TEXTURE = new ResourceLocation("textures/entity/wolf/wolf_collar.png");
    private final WolfRenderer renderer;

    public WolfCollarLayer(WolfRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void renderLayer(Wolf wolf, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        if (wolf.isTamed() && !wolf.isInvisible())
        {
            this.renderer.bindTexture(COLLAR_TEXTURE);
            // The colour comes from the collar dye; when custom colours are on, it is replaced by
            // the ColorAdjust result before being applied.
            float[] color = wolf.getCollarColor().getColorComponents();

            if (GlCapabilities.isCustomColors())
            {
            	color = ColorAdjust.adjustCollarColor(wolf.getCollarColor(), color);
            }

            GlState.color(color[0], color[1], color[2]);
            // There is no separate model: the renderer's own model is drawn again with the collar
            // texture and tint.
            this.renderer.getModel2().renderModel(wolf, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return true;
    }
}
