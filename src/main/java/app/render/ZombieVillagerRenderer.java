package app.render;

/**
 * Adapter that models and renders the zombie villager entity on top of HumanoidAdapter.
 */
public class ZombieVillagerRenderer extends HumanoidAdapter {

	public ZombieVillagerRenderer() {
		// Passes the entity class, the name "zombie_villager" and 0.5F to the humanoid adapter.
		super(ZombieVillager.class, "zombie_villager", 0.5F);
	}

	@Override
	public ModelBase createModel() {
		return new ZombieVillagerModel();
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadowSize) {
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		ZombieVillagerRendererHandle renderer = new ZombieVillagerRendererHandle(renderManager);
		renderer.model = model;
		renderer.shadowSize = shadowSize;
		return renderer;
	}
}
