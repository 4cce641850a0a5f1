/*
 * Renders ZombiePigmanEntity as a ZombieModel with a fixed texture and an armour layer whose inner
 * and outer models are replaced by ZombieModels at 0.5F and 1.0F.
 */
package app.render;

public class ZombiePigmanRenderer extends PlayerRenderer {
    private static final ResourceLocation zombiePigmanTexture =
            new ResourceLocation("textures/entity/zombie_pigman.png");

    public ZombiePigmanRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new ZombieModel(), 0.5F);

        addLayer(new HumanoidArmorLayer(this) {
            @Override
            protected void initArmor() {
                // Overriding initArmor swaps the layer's armour models for ZombieModel ones, so
                // armour is drawn on zombie geometry.
                innerModel = new ZombieModel(0.5F, true);
                outerModel = new ZombieModel(1.0F, true);
            }
        });
    }

    /**
     * Both overloads resolve to the same fixed texture. The casts fail for entities that are not
     * ZombiePigmanEntity.
     */
    @Override
    public ResourceLocation getTexture(MobEntity entity) {
        return getTexture((ZombiePigmanEntity)entity);
    }

    public ResourceLocation getTexture(ZombiePigmanEntity entity) {
        return zombiePigmanTexture;
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return getTexture((ZombiePigmanEntity) entity);
    }
}
