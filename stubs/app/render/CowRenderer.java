// Stand-in for the game's CowRenderer (host class missing from the first commit): the cow renderer.
package app.render;

public class CowRenderer extends LeashedMobRenderer {
    public CowRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new CowModel(), 0.7F);
    }
}
