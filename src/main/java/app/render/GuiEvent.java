package app.render;

/**
 * Posted when a render chunk is moved to a new position.
 */
public class GuiEvent extends Event {
    private final RenderChunk gui;

    public GuiEvent(RenderChunk gui) {
        this.gui = gui;
    }

    public RenderChunk getGui() {
        return this.gui;
    }
}
