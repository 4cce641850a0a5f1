// Stand-in for the game's WitherRenderer (host class missing from the first commit): the wither renderer.
package app.render;

public class WitherRenderer extends LeashedMobRenderer {
    public WitherRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new WitherModel(), 1.0F);
    }
}
