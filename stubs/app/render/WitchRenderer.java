// Stand-in for the game's WitchRenderer (host class missing from the first commit): the witch renderer.
package app.render;

public class WitchRenderer extends LeashedMobRenderer {
    public WitchRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new WitchModel(), 0.5F);
    }

    public WitchModel getModel4() {
        return (WitchModel)this.getModel2();
    }
}
