/*
 * Shulker entity adapter with no default shadow. It exposes head, base and lid parts of a
 * ShulkerModel and builds a new ShulkerRenderer with the given model and shadow.
 */
package app.render;

public class ShulkerRenderFactory extends ModelAdapter {
	public ShulkerRenderFactory() {
		super(ShulkerEntity.class, "shulker", 0.0F);
	}

	@Override
	public ModelBase createModel() {
		return new ShulkerModel();
	}

	@Override
	public ModelPart getModelPart(ModelBase model, String name) {
		// Any model that is not a ShulkerModel, and any other name, yields null.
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
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		ShulkerRenderer renderShulker = new ShulkerRenderer(renderManager);
		renderShulker.model = model;
		renderShulker.shadowSize = shadow;
		return renderShulker;
	}
}
