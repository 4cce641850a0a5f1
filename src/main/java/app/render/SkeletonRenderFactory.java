/*
 * Humanoid adapter for SkeletonEntity under the name skeleton with shadow 0.7. It creates a
 * SkeletonModel and wraps a given model and shadow in a new SkeletonRenderer from the global
 * render manager.
 */
package app.render;

public class SkeletonRenderFactory extends HumanoidAdapter {
	public SkeletonRenderFactory() {
		super(SkeletonEntity.class, "skeleton", 0.7F);
	}

	@Override
	public ModelBase createModel() {
		return new SkeletonModel();
	}

	@Override
	public RendererHandle createRenderer(ModelBase model, float shadow) {
		EntityRenderDispatcher renderManager = Minecraft2.getInstance().getRenderManager();
		SkeletonRenderer renderSkeleton = new SkeletonRenderer(renderManager);
		renderSkeleton.model = model;
		renderSkeleton.shadowSize = shadow;
		return renderSkeleton;
	}
}
