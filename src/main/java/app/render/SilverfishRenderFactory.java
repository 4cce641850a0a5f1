/*
 * Silverfish adapter with shadow 0.3. It builds a SilverfishModel and a new SilverfishRenderer.
 * Part names bodyN and wingN are 1-based indexes into arrays that RenderDispatch reads
 * reflectively from the model.
 */
package app.render;

public class SilverfishRenderFactory extends ModelAdapter {
	public SilverfishRenderFactory() {
		super(SilverfishEntity.class, "silverfish", 0.3F);
	}

	@Override
	public ModelBase createModel() {
		return new SilverfishModel();
	}

	@Override
	public ModelPart getModelPart(ModelBase model, String name) {
		if (!(model instanceof SilverfishModel mbm)) {
			return null;
		} else {
			String prefixBody = "body";
			// For example, body3 takes suffix 3, which becomes index 2.
			if (name.startsWith(prefixBody)) {
				// A null array, such as one from an unavailable field, gives null.
				ModelPart[] parts = (ModelPart[]) RenderDispatch.getFieldValue(mbm,
						RenderDispatch.silverfishBodyField);
				if (parts == null) {
					return null;
				} else {
					String indexStr = name.substring(prefixBody.length());
					// A suffix that does not parse becomes -1, then -2 after the decrement, and
					// fails the range check.
					int index = GlCapabilities.parseIntOrDefault(indexStr, -1);
					--index;
					// body0 gives index -1, and numbers past the array length also return null.
					return index >= 0 && index < parts.length ? parts[index] : null;
				}
			} else {
				String prefixWing = "wing";
				// Same 1-based rule for wings: wing2 maps to parts[1] if the array holds at least
				// two parts.
				if (name.startsWith(prefixWing)) {
					ModelPart[] parts = (ModelPart[]) RenderDispatch.getFieldValue(mbm,
							RenderDispatch.silverfishWingField);
					if (parts == null) {
						return null;
					} else {
						String indexStr = name.substring(prefixWing.length());
						int index = GlCapabilities.parseIntOrDefault(indexStr, -1);
						--index;
						return index >= 0 && index < parts.length ? parts[index] : null;
					}
				} else {
					// Names with neither prefix resolve to nothing.
					return null;
				}
			}
		}
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		SilverfishRenderer renderSilverfish = new SilverfishRenderer(renderManager);
		renderSilverfish.model = model;
		renderSilverfish.shadowSize = shadow;
		return renderSilverfish;
	}
}
