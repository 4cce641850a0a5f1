/*
 * Adapts pig rendering under the name pig with shadow 0.7. It creates a PigModel and wraps any
 * given model and shadow in a new PigRenderer from the global render manager.
 */
package app.render;

public class PigRenderFactory extends QuadrupedRenderFactory {
	public PigRenderFactory() {
		super(PigEntity.class, "pig", 0.7F);
	}

	@Override
	public ModelBase createModel() {
		return new PigModel();
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		PigRenderer renderPig = new PigRenderer(renderManager);
		renderPig.model = model;
		renderPig.shadowSize = shadow;
		return renderPig;
	}
}
