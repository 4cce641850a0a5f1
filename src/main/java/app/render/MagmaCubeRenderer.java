/*
 * Renders magma cubes with one texture and a 0.25 shadow size, stretching the model by size and
 * squish in preRenderCallback, which prepareScale calls.
 */
package app.render;

public class MagmaCubeRenderer extends LeashedMobRenderer
{
    private static final ResourceLocation MAGMA_CUBE_TEXTURE = new ResourceLocation("textures/entity/slime/magmacube.png");

    public MagmaCubeRenderer(EntityRenderDispatcher renderManagerIn)
    {
        super(renderManagerIn, new MagmaCubeModel(), 0.25F);
    }

    public ResourceLocation getMagmaCubeTexture(FireJumper entity)
    {
        return MAGMA_CUBE_TEXTURE;
    }

    protected void scaleSquish(FireJumper magmaCube, float partialTicks)
    {
        int i = magmaCube.getSize();
        // f shrinks as squish grows, and less for bigger cubes. Example: size 2 and squish 0.5
        // give 0.5 / 2 + 1 = 1.25, so f = 0.8, width and depth are 1.6 and height is 2.5; squish 0
        // gives a uniform scale equal to the size.
        float f = 1.0F / ((magmaCube.prevSquish + (magmaCube.squish - magmaCube.prevSquish) * partialTicks) / (i * 0.5F + 1.0F) + 1.0F);
        GlState.scale(f * i, 1.0F / f * i, f * i);
    }

    @Override
    protected void preRenderCallback(LivingEntity entity, float partialTicks)
    {
        this.scaleSquish((FireJumper) entity, partialTicks);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity)
    {
        return this.getMagmaCubeTexture((FireJumper) entity);
    }
}
