/*
 * Binds SheepEntity and the name sheep to a 0.7 shadow. It creates a SheepBodyModel and wraps a
 * given model and shadow in a new SheepRenderer from the global render manager.
 */
package app.render;

public class SheepRenderFactory extends QuadrupedRenderFactory {
	public SheepRenderFactory() {
		super(SheepEntity.class, "sheep", 0.7F);
	}

	@Override
	public ModelBase createModel() {
		return new SheepBodyModel();
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		SheepRenderer renderSheep = new SheepRenderer(renderManager);
		renderSheep.model = model;
		renderSheep.shadowSize = shadow;
		return renderSheep;
	}
}
