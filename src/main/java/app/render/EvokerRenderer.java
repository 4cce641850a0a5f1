/*
 * Draws the evoker with an illager model that is shrunk to 15/16 size before each draw. A
 * held-item layer shows items only while the evoker is casting a spell, and places them at the
 * model's arm.
 */
package app.render;

public class EvokerRenderer extends LeashedMobRenderer<HostileMob> {
    private static final ResourceLocation texture = new ResourceLocation("textures/entity/illager/evoker.png");

    public EvokerRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new IllagerModel(0.0F, 0.0F, 64, 64), 0.5F);
        addLayer(new HeldItemLayer(this) {
            // held items are only drawn while a spell is being cast
            @Override
            public void renderLayer(LivingEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
                // The cast assumes every entity given to this layer is a Spellcaster; any other
                // type throws ClassCastException.
                if (((Spellcaster) entitylivingbaseIn).isSpellcasting()) {
                    super.renderLayer(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
                }
            }

            // Positions the item at the arm of the illager model, using 0.0625, one sixteenth, as
            // the scale.
            @Override
            protected void translateToHand(HandSide handSide) {
                ((IllagerModel) this.renderer.getModel2()).getArm(handSide).postRender(0.0625F);
            }
        });
    }

    public ResourceLocation getTexture(HostileMob evoker) {
        return texture;
    }

    /**
     * Scales by 0.9375 on all axes; e.g. a model 2 blocks tall becomes 1.875.
     */
    protected void preRenderScale(HostileMob evoker, float partialTicks) {
        float scaleRatio = 0.9375F;
        GlState.scale(0.9375F, 0.9375F, 0.9375F);
    }

    @Override
    protected void preRenderCallback(HostileMob evoker, float partialTicks) {
        preRenderScale(evoker, partialTicks);
    }

    @Override
    public ResourceLocation getEntityTexture(HostileMob evoker) {
        return getTexture(evoker);
    }
}
