// Stand-in for the game's SilverfishRenderer (host class missing from the first commit): the silverfish renderer.
package app.render;

public class SilverfishRenderer extends LeashedMobRenderer {
    public SilverfishRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new SilverfishModel(), 0.3F);
    }
}
