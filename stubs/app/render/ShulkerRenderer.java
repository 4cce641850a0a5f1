// Stand-in for the game's ShulkerRenderer (host class missing from the first commit): the shulker renderer.
package app.render;

public class ShulkerRenderer extends LeashedMobRenderer {
    public ShulkerRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new ShulkerModel(), 0.0F);
    }
}
