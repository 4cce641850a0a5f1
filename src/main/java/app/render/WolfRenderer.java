/*
 * Renders wolves with a collar layer, darkening wet wolves and choosing tame, angry or plain
 * textures. Every generic render overload casts to Wolf and funnels into render(Wolf, ...), which
 * applies the wet shade and then calls the parent.
 */
package app.render;

public class WolfRenderer extends LeashedMobRenderer
{
    private static final ResourceLocation WOLF_TEXTURE = new ResourceLocation("textures/entity/wolf/wolf.png");
    private static final ResourceLocation TAMED_WOLF_TEXTURE = new ResourceLocation("textures/entity/wolf/wolf_tame.png");
    private static final ResourceLocation ANGRY_WOLF_TEXTURE = new ResourceLocation("textures/entity/wolf/wolf_angry.png");

    public WolfRenderer(EntityRenderDispatcher entityRenderDispatcher)
    {
        super(entityRenderDispatcher, new WolfModel(), 0.5F);
        addLayer(new WolfCollarLayer(this));
    }

    protected float getTailAngle(Wolf wolf, float partialTicks)
    {
        return wolf.getTailAngle();
    }

    public void render(Wolf wolf, double x, double y, double z, float entityYaw, float partialTicks)
    {
        if (wolf.isWet())
        {
            // Wet wolves are greyed by brightness times shake scale; for example 0.8 and 0.75 give
            // 0.6 on each channel.
            float shade = wolf.getLightBrightness() * wolf.getShakeScale(partialTicks);
            GlState.color(shade, shade, shade);
        }

        super.render(wolf, x, y, z, entityYaw, partialTicks);
    }

    public ResourceLocation getWolfTexture(Wolf wolf)
    {
        // Tamed is checked first, so a tamed wolf never gets the angry texture.
        if (wolf.isTamed())
        {
            return TAMED_WOLF_TEXTURE;
        }
        else
        {
            return wolf.isAngry() ? ANGRY_WOLF_TEXTURE : WOLF_TEXTURE;
        }
    }

    @Override
    public void render(MobEntity mobIn, double x, double y, double z, float entityYaw, float partialTicks)
    {
        // Each bridge overload casts, so a non-wolf entity reaching this renderer throws.
        this.render((Wolf)mobIn, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected float getAgeInTicks(LivingEntity livingBase, float partialTicks)
    {
        // The tail angle is passed on in place of age in ticks, so the model receives the tail
        // angle through that argument.
        return this.getTailAngle((Wolf)livingBase, partialTicks);
    }

    @Override
    public void render(LivingEntity livingEntity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.render((Wolf)livingEntity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity wolf)
    {
        return this.getWolfTexture((Wolf)wolf);
    }

    @Override
    public void render(Entity entity, double x, double y, double z, float entityYaw, float partialTicks)
    {
        this.render((Wolf)entity, x, y, z, entityYaw, partialTicks);
    }
}
