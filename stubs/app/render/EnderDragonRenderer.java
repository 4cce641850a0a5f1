// Stand-in for the game's EnderDragonRenderer (host class missing from the first commit): the ender dragon renderer.
package app.render;

public class EnderDragonRenderer extends LeashedMobRenderer {
    public EnderDragonRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, null, 0.5F);
    }
}
