// Stand-in for the game's GlowSquidRenderer (host class missing from the first commit): the glow squid renderer.
package app.render;

public class GlowSquidRenderer extends LeashedMobRenderer {
    public GlowSquidRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, null, 0.7F);
    }
}
