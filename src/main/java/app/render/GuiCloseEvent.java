package app.render;

/**
 * Posted while a render chunk is drawn, so handlers can move it.
 */
public class GuiCloseEvent extends Event {
    private final RenderChunk gui;

    public GuiCloseEvent(RenderChunk gui) {
        this.gui = gui;
    }

    public RenderChunk getGui() {
        return this.gui;
    }
}
