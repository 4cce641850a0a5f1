// Stand-in for the game's CaveSpiderRenderer (host class missing from the first commit): the cave spider renderer.
package app.render;

public class CaveSpiderRenderer extends LeashedMobRenderer {
    public CaveSpiderRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, null, 0.7F);
    }
}
