// Stand-in for the game's VindicatorRenderer (host class missing from the first commit): the vindicator renderer.
package app.render;

public class VindicatorRenderer extends LeashedMobRenderer {
    public VindicatorRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new IllagerModel(0.0F, 0.0F, 64, 64), 0.5F);
    }
}
