// Stand-in for the game's SquidRenderer (host class missing from the first commit): the squid renderer.
package app.render;

public class SquidRenderer extends LeashedMobRenderer {
    public SquidRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, null, 0.7F);
    }
}
