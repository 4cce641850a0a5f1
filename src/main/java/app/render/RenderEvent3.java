package app.render;

/**
 * Posted each frame: PRE while the 2D overlay is drawn, POST after the world.
 */
public class RenderEvent3 extends Event {
    private final RenderStage stage;
    private final Viewport viewport;
    private final float partialTicks;

    public RenderEvent3(RenderStage stage, Viewport viewport, float partialTicks) {
        this.stage = stage;
        this.viewport = viewport;
        this.partialTicks = partialTicks;
    }

    public RenderStage getStage() {
        return this.stage;
    }

    public Viewport getEntity() {
        return this.viewport;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }

    /**
     * The scaled screen width: the HUD reads its x extent from here.
     */
    public float getWidth() {
        return this.viewport.getGuiWidth();
    }

    /**
     * The scaled screen height: the HUD reads its y extent from here.
     */
    public float getHeight() {
        return this.viewport.getGuiHeight();
    }

    public enum RenderStage {
        PRE,
        POST
    }
}
