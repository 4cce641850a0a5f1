// Stand-in for the game's SkeletonRenderer (host class missing from the first commit): the skeleton renderer.
package app.render;

public class SkeletonRenderer extends LeashedMobRenderer {
    public SkeletonRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new SkeletonModel(), 0.5F);
    }
}
