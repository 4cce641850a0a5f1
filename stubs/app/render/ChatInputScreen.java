// Stand-in for the game's chat input screen (host class missing from the first commit).
package app.render;

import java.io.IOException;

public class ChatInputScreen extends BaseScreen {
    protected TextField2 inputField;

    @Override
    public void initGui() {
        this.inputField = new TextField2(0, this.fontRendererObj, 4, this.height - 12, this.width - 4, 12);
        this.inputField.setMaxStringLength(256);
        this.inputField.setFocused(true);
    }

    /**
     * The line being typed at the bottom; and, as the client's HUD edit mode, each HUD element that
     * is shown, drawn with the pointer so that a held left button drags it.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
        this.fontRendererObj.drawString(this.inputField.getText() + "_", 4.0D, this.height - 12, 14737632);
        Viewport viewport = new Viewport(this.mc);
        for (DragElement element : Client.instance.dragManager.getElements()) {
            if (element.isDraggable()) {
                element.handleMouse(viewport, mouseX, mouseY);
            }
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** Enter sends the typed line and closes the screen; other keys edit the line. */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            this.mc.displayGuiScreen(null);
        } else if (keyCode == 28 || keyCode == 156) {
            String text = this.inputField.getText().trim();
            if (!text.isEmpty()) {
                this.mc.player.sendChatMessage(text);
            }
            this.mc.displayGuiScreen(null);
        } else {
            this.inputField.textboxKeyTyped(typedChar, keyCode);
        }
    }
}
