/*
 * Shulker box block-entity adapter with no shadow. It exposes head, base and lid parts of a
 * ShulkerModel. It hands back the dispatcher's shulker box renderer, or a replacement, after
 * writing the model into it through the RenderDispatch field accessor.
 */
package app.render;

public class ShulkerBoxRenderFactory extends ModelAdapter {
	public ShulkerBoxRenderFactory() {
		super(ShulkerBoxBlockEntity.class, "shulker_box", 0.0F);
	}

	@Override
	public ModelBase createModel() {
		return new ShulkerModel();
	}

	@Override
	public ModelPart getModelPart(ModelBase model, String name) {
		// Parts resolve only for ShulkerModel, and every other name or model yields null.
		if (!(model instanceof ShulkerModel mbm)) {
			return null;
		} else if (name.equals("head")) {
			return mbm.head;
		} else if (name.equals("base")) {
			return mbm.base;
		} else {
			return name.equals("lid") ? mbm.lid : null;
		}
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		BlockEntityRenderDispatcher dispatcher = BlockEntityRenderDispatcher.instance;
		TileEntityRenderer renderShulkerBox = dispatcher.getRenderer(ShulkerBoxBlockEntity.class);
		// Returns null unless the dispatcher's shulker box renderer is a BannerRenderer.
		if (!(renderShulkerBox instanceof BannerRenderer)) {
			return null;
		} else {
			if (renderShulkerBox.getEntityClass() == null) {
				// The replacement requires a ShulkerModel and is wired to the same dispatcher.
				renderShulkerBox = new BannerRenderer((ShulkerModel) model);
				renderShulkerBox.setRendererDispatcher(dispatcher);
			}

			// If the model field cannot be accessed, a warning is logged and null is returned, so
			// no half-configured renderer escapes.
			if (!RenderDispatch.shulkerBoxModel.exists()) {
				GlCapabilities.warn("Field not found: TileEntityShulkerBoxRenderer.model");
				return null;
			} else {
				RenderDispatch.setFieldValue(renderShulkerBox, RenderDispatch.shulkerBoxModel, model);
				return renderShulkerBox;
			}
		}
	}
}
