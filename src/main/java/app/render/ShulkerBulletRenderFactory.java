/*
 * Shulker bullet adapter with no default shadow. It exposes one bullet part and builds a new
 * ShulkerBulletRenderer, writing the model through a RenderDispatch field accessor because the
 * renderer has no model field set here.
 */
package app.render;

public class ShulkerBulletRenderFactory extends ModelAdapter {
	public ShulkerBulletRenderFactory() {
		super(ShulkerBullet.class, "shulker_bullet", 0.0F);
	}

	@Override
	public ModelBase createModel() {
		return new ShulkerBulletModel();
	}

	@Override
	public ModelPart getModelPart(ModelBase model, String name) {
		if (!(model instanceof ShulkerBulletModel mbm)) {
			return null;
		} else {
			// Only the exact name bullet resolves.
			return name.equals("bullet") ? mbm.bullet : null;
		}
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		ShulkerBulletRenderer renderShulkerBullet = new ShulkerBulletRenderer(renderManager);
		// The renderer is already constructed, but it is discarded with a warning if the model
		// field is unavailable.
		if (!RenderDispatch.shulkerBulletModel.exists()) {
			GlCapabilities.warn("Field not found: RenderShulkerBullet.model");
			return null;
		} else {
			RenderDispatch.setFieldValue(renderShulkerBullet, RenderDispatch.shulkerBulletModel, model);
			// Shadow is set only after the model write succeeds.
			renderShulkerBullet.shadowSize = shadow;
			return renderShulkerBullet;
		}
	}
}
