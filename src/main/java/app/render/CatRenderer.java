/*
 * Chooses a cat texture from the entity's numeric cat type and shrinks tamed cats before they are
 * drawn with the CatModel set up in the constructor. The pipeline calls preRenderCallback and
 * getEntityTexture with a generic entity, and both cast it to EntityCat, so this renderer must
 * only be registered for that type.
 */
package app.render;

public class CatRenderer extends LeashedMobRenderer
{
	private static final ResourceLocation BLACK_CAT_TEXTURE = new ResourceLocation("textures/entity/cat/black.png");
	private static final ResourceLocation OCELOT_TEXTURE = new ResourceLocation("textures/entity/cat/ocelot.png");
	private static final ResourceLocation RED_CAT_TEXTURE = new ResourceLocation("textures/entity/cat/red.png");
	private static final ResourceLocation SIAMESE_CAT_TEXTURE = new ResourceLocation("textures/entity/cat/siamese.png");

	public CatRenderer(EntityRenderDispatcher renderManagerIn)
	{
		super(renderManagerIn, new CatModel(), 0.4F);
	}

	public ResourceLocation getCatTexture(final EntityCat entity)
	{
		// Types 1, 2 and 3 map to black, red and Siamese; 0 and any other value, negative or out
		// of range, fall through to the ocelot texture.
		switch (entity.getCatType())
		{
			case 1:
				return BLACK_CAT_TEXTURE;

			case 2:
				return RED_CAT_TEXTURE;

			case 3:
				return SIAMESE_CAT_TEXTURE;
			default:
				return OCELOT_TEXTURE;
		}
	}

	protected void scaleIfSitting(EntityCat ocelotEntity, float partialTicks)
	{
		super.preRenderCallback(ocelotEntity, partialTicks);
		if(ocelotEntity.isTamed())
			GlState.scale(0.8F, 0.8F, 0.8F);
	}

	@Override
	protected void preRenderCallback(LivingEntity entityLiving, float partialTickTime)
	{
		this.scaleIfSitting((EntityCat)entityLiving, partialTickTime);
	}

	@Override
	public ResourceLocation getEntityTexture(Entity par1Entity)
	{
		return this.getCatTexture((EntityCat)par1Entity);
	}
}
