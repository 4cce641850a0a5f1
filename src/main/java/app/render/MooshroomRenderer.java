/*
 * Renders mooshrooms with a cow model, a 0.7 shadow size and an extra head block layer, always
 * returning the one mooshroom texture whatever the entity.
 */
package app.render;

public class MooshroomRenderer extends LeashedMobRenderer
{
	private static final ResourceLocation MOOSHROOM_TEXTURE = new ResourceLocation("textures/entity/cow/mooshroom.png");

	public MooshroomRenderer(EntityRenderDispatcher rendermanagerIn)
	{
		super(rendermanagerIn, new CowModel(), 0.7F);
		this.addLayer(new HeadBlockLayer(this));
	}

	public CowModel getMooshroomModel()
	{
		return (CowModel)super.getModel2();
	}

	public ResourceLocation getMooshroomTexture(EntityMule entity)
	{
		return MOOSHROOM_TEXTURE;
	}

	@Override
	public ResourceLocation getEntityTexture(Entity par1Entity)
	{
		return this.getMooshroomTexture((EntityMule)par1Entity);
	}

	@Override
	public ModelBase getModel2()
	{
		return this.getMooshroomModel();
	}
}
