/*
 * Renders mob entities with a caller-supplied biped model and the default player skin. It adds
 * custom-head, elytra and held-item layers, and lifts the model 0.1875 in prepareRender.
 */
package app.render;

public class PlayerRenderer<T extends MobEntity> extends LeashedMobRenderer {

	private static final ResourceLocation STEVE_TEXTURE = new ResourceLocation("textures/entity/steve.png");

	public PlayerRenderer(EntityRenderDispatcher renderManager, BipedModel model, float shadowSize) {
		super(renderManager, model, shadowSize);
		this.addLayer(new CustomHeadLayer(model.bipedHead));
		this.addLayer(new ElytraLayer(this));
		this.addLayer(new HeldItemLayer(this));
	}

	public ResourceLocation getTexture(T entity) {
		return STEVE_TEXTURE;
	}

	@Override
	public void prepareRender() {
		GlState.translate(0.0F, 0.1875F, 0.0F);
	}

	@Override
	@SuppressWarnings("unchecked")
	public ResourceLocation getEntityTexture(Entity entity) {
		// The cast to MobEntity is checked at runtime; the cast to T is not.
		return this.getTexture((T)(MobEntity)entity);
	}
}
