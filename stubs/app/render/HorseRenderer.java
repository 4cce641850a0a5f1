// Stand-in for the game's HorseRenderer (host class missing from the first commit): the renderer of the horse family.
package app.render;

public class HorseRenderer extends LeashedMobRenderer {
    public HorseRenderer(EntityRenderDispatcher renderManager) {
        this(renderManager, 1.0F);
    }

    public HorseRenderer(EntityRenderDispatcher renderManager, float scale) {
        super(renderManager, new QuadrupedModel(), 0.75F);
    }
}
