// Stand-in for the game's StrayRenderer (host class missing from the first commit): the stray renderer.
package app.render;

public class StrayRenderer extends LeashedMobRenderer {
    public StrayRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new SkeletonModel(), 0.5F);
    }
}
