/*
 * Sign block-entity adapter with no shadow. It exposes board and stick parts of a SignModel. It
 * returns the dispatcher's sign renderer, or a fresh one, after storing the model into it through
 * a RenderDispatch field accessor.
 */
package app.render;

public class SignRenderFactory extends ModelAdapter {
	public SignRenderFactory() {
		super(SignBlockEntity.class, "sign", 0.0F);
	}

	@Override
	public ModelBase createModel() {
		return new SignModel();
	}

	@Override
	public ModelPart getModelPart(ModelBase model, String name) {
		// A model of any other type, or any other name, yields null.
		if (!(model instanceof SignModel mbm)) {
			return null;
		} else if (name.equals("board")) {
			return mbm.board;
		} else {
			return name.equals("stick") ? mbm.stick : null;
		}
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		BlockEntityRenderDispatcher dispatcher = BlockEntityRenderDispatcher.instance;
		TileEntityRenderer renderSign = dispatcher.getRenderer(SignBlockEntity.class);
		// A missing or foreign renderer for signs yields null without a warning.
		if (!(renderSign instanceof SignRenderer)) {
			return null;
		} else {
			// With no entity class, a new SignRenderer bound to the same dispatcher is used
			// instead.
			if (renderSign.getEntityClass() == null) {
				renderSign = new SignRenderer();
				renderSign.setRendererDispatcher(dispatcher);
			}

			// Logs a warning and returns null when the model field cannot be reached.
			if (!RenderDispatch.signModel.exists()) {
				GlCapabilities.warn("Field not found: TileEntitySignRenderer.model");
				return null;
			} else {
				RenderDispatch.setFieldValue(renderSign, RenderDispatch.signModel, model);
				return renderSign;
			}
		}
	}
}
