// Stand-in for the game's RabbitRenderer (host class missing from the first commit): the rabbit renderer.
package app.render;

public class RabbitRenderer extends LeashedMobRenderer {
    public RabbitRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, null, 0.3F);
    }
}
