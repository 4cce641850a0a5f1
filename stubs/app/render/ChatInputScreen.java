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
