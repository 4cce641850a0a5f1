/*
 * Humanoid adapter for ZombiePigmanEntity under zombie_pigman with shadow 0.5. It creates a
 * ZombiePigmanModel and wraps a given model and shadow in a new ZombiePigmanRenderer from the
 * render manager.
 */
package app.render;

public class ZombiePigmanRenderFactory extends HumanoidAdapter {
	public ZombiePigmanRenderFactory() {
		super(ZombiePigmanEntity.class, "zombie_pigman", 0.5F);
	}

	@Override
	public ModelBase createModel() {
		return new ZombiePigmanModel();
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		ZombiePigmanRenderer renderPig = new ZombiePigmanRenderer(renderManager);
		renderPig.model = model;
		renderPig.shadowSize = shadow;
		return renderPig;
	}
}
