// Stand-in for the game's CreeperRenderer (host class missing from the first commit): the creeper renderer.
package app.render;

public class CreeperRenderer extends LeashedMobRenderer {
    public CreeperRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, null, 0.5F);
    }
}
