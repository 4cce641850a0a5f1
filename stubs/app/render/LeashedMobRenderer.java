// Stand-in for the game's LeashedMobRenderer (host class missing from the first commit): the base renderer of mobs.
package app.render;

public abstract class LeashedMobRenderer<T extends LivingEntity> extends LivingEntityRenderer<T> {
    public LeashedMobRenderer(EntityRenderDispatcher renderManager, ModelBase model, float shadowSize) {
        super(renderManager, model, shadowSize);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
