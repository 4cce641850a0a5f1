// Stand-in for the game's WitherSkeletonRenderer (host class missing from the first commit): the wither skeleton renderer.
package app.render;

public class WitherSkeletonRenderer extends LeashedMobRenderer {
    public WitherSkeletonRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new SkeletonModel(), 0.5F);
    }
}
