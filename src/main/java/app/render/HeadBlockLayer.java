/*
 * Draws three copies of the default headBlock state on adult, visible EntityMule entities. Two are
 * placed in body space and one is attached to the head model, so it turns with the head. Culling
 * and the matrix stack are changed and then restored inside the one branch.
 */
package app.render;

public class HeadBlockLayer implements EntityLayer<EntityMule>
{
    private final MooshroomRenderer renderer;

    public HeadBlockLayer(MooshroomRenderer renderer)
    {
        this.renderer = renderer;
    }

    @Override
    public void renderLayer(EntityMule entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Babies and invisible entities get nothing, and none of the GL state below is touched for
        // them.
        if (!entity.isBaby() && !entity.isInvisible())
        {
            BlockRendererDispatcher blockRenderer = Minecraft2.getInstance().getBlockRendererDispatcher();
            this.renderer.bindTexture(MushroomTextures.MUSHROOM);
            GlState.enableCull();
            // The negative y scale below mirrors the geometry, which flips face winding, so front
            // faces are culled until the reset to BACK at the end.
            GlState.cullFace(GlState.CullFace.FRONT);
            GlState.pushMatrix();
            GlState.scale(1.0F, -1.0F, 1.0F);
            GlState.translate(0.2F, 0.35F, 0.5F);
            GlState.rotate(42.0F, 0.0F, 1.0F, 0.0F);
            GlState.pushMatrix();
            // Each block draw shifts by half a unit inside its own push and pop, so the offsets of
            // one block never carry into the next.
            GlState.translate(-0.5F, -0.5F, 0.5F);
            blockRenderer.renderBlockBrightness(Blocks.headBlock.getDefaultState(), 1.0F);
            GlState.popMatrix();
            GlState.pushMatrix();
            GlState.translate(0.1F, 0.0F, -0.6F);
            GlState.rotate(42.0F, 0.0F, 1.0F, 0.0F);
            GlState.translate(-0.5F, -0.5F, 0.5F);
            blockRenderer.renderBlockBrightness(Blocks.headBlock.getDefaultState(), 1.0F);
            GlState.popMatrix();
            GlState.popMatrix();
            GlState.pushMatrix();
            // postRender(0.0625F) moves the matrix onto the head part, so this third block turns
            // with the head rather than the body.
            this.renderer.getMooshroomModel().head.postRender(0.0625F);
            GlState.scale(1.0F, -1.0F, 1.0F);
            GlState.translate(0.0F, 0.7F, -0.2F);
            GlState.rotate(12.0F, 0.0F, 1.0F, 0.0F);
            GlState.translate(-0.5F, -0.5F, 0.5F);
            blockRenderer.renderBlockBrightness(Blocks.headBlock.getDefaultState(), 1.0F);
            GlState.popMatrix();
            GlState.cullFace(GlState.CullFace.BACK);
            GlState.disableCull();
        }
    }

    @Override
    public boolean shouldRenderAfterBase()
    {
        return true;
    }
}
