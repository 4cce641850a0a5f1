/*
 * Renders blazes with a blaze model, a 0.5 shadow and a single fixed texture.
 */
package app.render;

public class BlazeRenderer extends LeashedMobRenderer {

	private static final ResourceLocation BLAZE_TEXTURE = new ResourceLocation("textures/entity/blaze.png");

	public BlazeRenderer(EntityRenderDispatcher renderManager) {
		super(renderManager, new BlazeModel(), 0.5F);
	}

	public ResourceLocation getTexture(Blaze blaze) {
		return BLAZE_TEXTURE;
	}

	@Override
	public ResourceLocation getEntityTexture(Entity entity) {
		// Throws ClassCastException for entities that aren't Blaze.
		return this.getTexture((Blaze)entity);
	}
}
