// Stand-in for the game's ChickenRenderer (host class missing from the first commit): the chicken renderer.
package app.render;

public class ChickenRenderer extends LeashedMobRenderer {
    public ChickenRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, null, 0.3F);
    }
}
