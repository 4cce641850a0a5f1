/*
 * Renders zombies with one fixed texture and an armor layer whose inner and outer models are
 * zombie models instead of plain biped ones.
 */
package app.render;

public class ZombieRenderer2 extends PlayerRenderer
{
    private static final ResourceLocation ZOMBIE_TEXTURE = new ResourceLocation("textures/entity/zombie/zombie.png");

    public ZombieRenderer2(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn, new ZombieModel(), 0.5F);
        // initArmor runs inside the ArmorLayer constructor, so this override fills both models
        // before the layer is added.
        addLayer(new HumanoidArmorLayer(this)
        {
            @Override
            protected void initArmor()
            {
                innerModel = new ZombieModel(0.5F, true);
                outerModel = new ZombieModel(1.0F, true);
            }
        });
    }

    public ResourceLocation getZombieTexture(ZombieEntity zombieEntity)
    {
        // Every zombie gets the same texture.
        return ZOMBIE_TEXTURE;
    }

    @Override
    public ResourceLocation getTexture(MobEntity entity)
    {
        // Both texture lookups cast to ZombieEntity, so other entities make the cast throw.
        return this.getZombieTexture((ZombieEntity)entity);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity zombie)
    {
        return this.getZombieTexture((ZombieEntity)zombie);
    }
}
