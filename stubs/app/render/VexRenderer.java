// Stand-in for the game's VexRenderer (host class missing from the first commit): the vex renderer.
package app.render;

public class VexRenderer extends LeashedMobRenderer {
    public VexRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, null, 0.3F);
    }
}
