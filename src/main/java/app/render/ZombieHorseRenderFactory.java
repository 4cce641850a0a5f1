package app.render;

public class ZombieHorseRenderFactory extends HorseAdapter {
	public ZombieHorseRenderFactory() {
		super(ZombieHorseEntity.class, "zombie_horse", 0.75F);
	}

	/**
	 * Only the renderer is overridden here; model creation is inherited from HorseAdapter.
	 */
	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		HorseRenderer renderHorse = new HorseRenderer(renderManager);
		renderHorse.model = model;
		renderHorse.shadowSize = shadow;
		return renderHorse;
	}
}
