/*
 * Renders PolarBearEntity using WolfModel and a fixed polar bear texture, scaling it by 1.2 before
 * the base pre-render callback runs. Every base render hook casts and forwards to the
 * PolarBearEntity overload, which passes straight on to the base render.
 */
package app.render;

/**
 * Draws PolarBearEntity entities with WolfModel and the polar bear texture, at 1.2 times size.
 */
public class PolarBearRenderer extends LeashedMobRenderer {
    private static final ResourceLocation polarBearTexture =
            new ResourceLocation("textures/entity/bear/polarbear.png");

    public PolarBearRenderer(EntityRenderDispatcher renderManager) {
        // The model is a WolfModel; 0.7F is passed to the base along with it.
        super(renderManager, new WolfModel(), 0.7F);
    }

    public ResourceLocation getTexture(PolarBearEntity entity) {
        return polarBearTexture;
    }

    public void render(PolarBearEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        // Calls the base implementation through super, so the forwarding overrides below do not
        // loop back here.
        super.render(entity, x, y, z, entityYaw, partialTicks);
    }

    protected void scale(PolarBearEntity entitylivingbaseIn, float partialTickTime) {
        // The scale is applied before the base callback, so any transform that callback makes is
        // applied inside the 1.2 scale.
        GlState.scale(1.2F, 1.2F, 1.2F);
        super.preRenderCallback(entitylivingbaseIn, partialTickTime);
    }

    /**
     * Every base render signature funnels into the PolarBearEntity overload. The casts throw for
     * entities that are not PolarBearEntity.
     */
    @Override
    public void render(MobEntity entityIn, double x, double y, double z, float entityYaw, float partialTicks) {
        this.render((PolarBearEntity)entityIn, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected void preRenderCallback(LivingEntity entitylivingbaseIn, float partialTickTime) {
        this.scale((PolarBearEntity)entitylivingbaseIn, partialTickTime);
    }

    @Override
    public void render(LivingEntity entityIn, double x, double y, double z, float entityYaw, float partialTicks) {
        this.render((PolarBearEntity) entityIn, x, y, z, entityYaw, partialTicks);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return this.getTexture((PolarBearEntity) entity);
    }

    @Override
    public void render(Entity entityIn, double x, double y, double z, float entityYaw, float partialTicks) {
        this.render((PolarBearEntity) entityIn, x, y, z, entityYaw, partialTicks);
    }
}
