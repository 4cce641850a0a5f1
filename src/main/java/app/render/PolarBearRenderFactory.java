/*
 * Binds PolarBearEntity and the name polar_bear to a 0.7 shadow. It creates a WolfModel and wraps
 * a supplied model and shadow in a fresh PolarBearRenderer from the global render manager.
 */
package app.render;

public class PolarBearRenderFactory extends QuadrupedRenderFactory {
	public PolarBearRenderFactory() {
		super(PolarBearEntity.class, "polar_bear", 0.7F);
	}

	@Override
	public ModelBase createModel() {
		return new WolfModel();
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		PolarBearRenderer renderBear = new PolarBearRenderer(renderManager);
		renderBear.model = model;
		renderBear.shadowSize = shadow;
		return renderBear;
	}
}
