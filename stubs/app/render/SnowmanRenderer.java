// Stand-in for the game's SnowmanRenderer (host class missing from the first commit): the snow golem renderer.
package app.render;

public class SnowmanRenderer extends LeashedMobRenderer {
    public SnowmanRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new SnowmanModel(), 0.5F);
    }

    public SnowmanModel getSnowmanModel() {
        return (SnowmanModel)this.getModel2();
    }
}
