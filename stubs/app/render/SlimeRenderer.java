// Stand-in for the game's SlimeRenderer (host class missing from the first commit): the slime renderer.
package app.render;

public class SlimeRenderer extends LeashedMobRenderer {
    public SlimeRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new SlimeModel(16), 0.25F);
    }
}
