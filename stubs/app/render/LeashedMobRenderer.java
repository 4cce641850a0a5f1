// Stand-in for the game's LeashedMobRenderer (host class missing from the first commit): the base renderer of mobs.
package app.render;

public abstract class LeashedMobRenderer<T extends LivingEntity> extends LivingEntityRenderer<T> {
    public LeashedMobRenderer(EntityRenderDispatcher renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    /** The mob's texture; the subclasses name it. */
    public ResourceLocation getTexture(T entity) {
        return null;
    }

    public ResourceLocation getEntityTexture(T entity) {
        return this.getTexture(entity);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ResourceLocation getEntityTexture(Entity entity) {
        return this.getEntityTexture((T) entity);
    }

    /** Sets the light back to the mob's own after a layer drew it full-bright; the game does it. */
    public void afterRender(T entity) {
    }

    public boolean shouldRender(T entity, ICamera camera, double camX, double camY, double camZ) {
        return super.shouldRender(entity, camera, camX, camY, camZ);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean shouldRender(Entity entity, ICamera camera, double camX, double camY, double camZ) {
        return this.shouldRender((T) entity, camera, camX, camY, camZ);
    }

    @SuppressWarnings("unchecked")
    public void render(MobEntity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        super.render((T) entity, x, y, z, entityYaw, partialTicks);
    }
}
