/*
 * Draws evoker fangs at a size driven by the entity's animation progress. renderFangs skips both
 * the draw and the base render when progress is 0. Otherwise it scales the model up to twice its
 * size, shrinking it over the final tenth of the animation, turns it by yaw and restores culling
 * afterwards.
 */
package app.render;

public class EvokerFangsRenderer extends EntityRenderer<EvokerFangs> {
    private static final ResourceLocation texture = new ResourceLocation("textures/entity/illager/fangs.png");
    private final EvokerFangsModel fangsModel = new EvokerFangsModel();

    public EvokerFangsRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    public void renderFangs(EvokerFangs evocationFangs, double x, double y, double z, float entityYaw, float partialTicks) {
        float factor = evocationFangs.getAnimationProgress(partialTicks);
        if (factor != 0.0F) {
            float factor2 = 2.0F;
            // shrink the fangs during the last part of the animation
            if (factor > 0.9F) {
                // 0.10000000149011612 is 0.1F widened to double; e.g. progress 0.95 gives 2 * 0.05
                // / 0.1 = 1.0, and progress 1 gives 0.
                factor2 = (float) ((double) factor2 * ((1.0D - (double) factor) / 0.10000000149011612D));
            }

            GlState.pushMatrix();
            // Culling is off only while the model is drawn, and is turned back on after the pop.
            GlState.disableCull();
            GlState.enableAlpha();
            this.bindEntityTexture(evocationFangs);
            GlState.translate((float) x, (float) y, (float) z);
            float rotationYaw = 90.0F - evocationFangs.yaw;
            GlState.rotate(rotationYaw, 0.0F, 1.0F, 0.0F);
            // Negates X and Y while scaling all three axes by factor2.
            GlState.scale(-factor2, -factor2, factor2);
            float modelScale = 0.03125F;
            GlState.translate(0.0F, -0.626F, 0.0F);
            this.fangsModel.renderModel(evocationFangs, factor, 0.0F, 0.0F, evocationFangs.yaw, evocationFangs.pitch, 0.03125F);
            GlState.popMatrix();
            GlState.enableCull();
            super.render(evocationFangs, x, y, z, entityYaw, partialTicks);
        }
    }

    public ResourceLocation getTexture(EvokerFangs evocationFangs) {
        return texture;
    }

    @Override
    public ResourceLocation getEntityTexture(EvokerFangs evocationFangs) {
        return getTexture(evocationFangs);
    }

    @Override
    public void render(EvokerFangs evocationFangs, double x, double y, double z, float entityYaw, float partialTicks) {
        renderFangs(evocationFangs, x, y, z, entityYaw, partialTicks);
    }
}
