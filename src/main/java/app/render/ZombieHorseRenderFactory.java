package app.render;

public class ZombieHorseRenderFactory extends HorseRenderFactory {
	public ZombieHorseRenderFactory() {
		super(ZombieHorseEntity.class, "zombie_horse", 0.75F);
	}

	/**
	 * Only the renderer is overridden here; model creation is inherited from HorseRenderFactory.
	 */
	@Override
	public RendererHandle createRenderer(Model model, float shadow) {
		EntityRenderDispatcher renderManager = Minecraft.getInstance().getRenderManager();
		ZombieHorseRenderer renderHorse = new ZombieHorseRenderer(renderManager);
		renderHorse.model = model;
		renderHorse.shadowSize = shadow;
		return renderHorse;
	}
}
