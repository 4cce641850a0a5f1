// Stand-in for the game's chat input screen (host class missing from the first commit).
package app.render;

import java.io.IOException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class ChatInputScreen extends BaseScreen {
    protected TextField2 inputField;
    /** Where Up and Down stand in the sent lines (their count: the line being typed), and that line. */
    private int sentHistoryCursor;
    private String typedLine = "";

    @Override
    public void initGui() {
        this.inputField = new TextField2(0, this.fontRendererObj, 4, this.height - 12, this.width - 4, 12);
        this.inputField.setMaxStringLength(256);
        this.inputField.setFocused(true);
        this.sentHistoryCursor = this.mc.ingameGUI.getChatGUI().getSentHistory().size();
    }

    @Override
    public void onGuiClosed() {
        this.mc.ingameGUI.getChatGUI().resetScroll();
    }

    /** The wheel scrolls the chat, a line a notch (seven with Shift held). */
    @Override
    public void handleMouseInput() throws IOException {
        super.handleMouseInput();
        int wheel = Integer.signum(Mouse.getEventDWheel());
        if (wheel != 0) {
            this.mc.ingameGUI.getChatGUI().scrollBy(isShiftKeyDown() ? wheel * 7 : wheel);
        }
    }

    /** A left click on the chat's text acts on that text's click event: a command suggested goes into the field, one to run is sent. */
    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            int scale = new Viewport(this.mc).getScaleFactor();
            TextComponent clicked = this.mc.ingameGUI.getChatGUI().getChatComponentAt(mouseX * scale, (this.height - 1 - mouseY) * scale);
            ClickEvent click = clicked == null ? null : clicked.getStyle().getClickEvent();
            if (click != null && click.getAction() == ClickEvent.Action.SUGGEST_COMMAND) {
                this.inputField.setText(click.getValue());
                return;
            }
            if (click != null && click.getAction() == ClickEvent.Action.RUN_COMMAND) {
                this.mc.player.sendChatMessage(click.getValue());
                return;
            }
        }
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    /** Up and Down walk the sent lines into the field; past the newest, the line being typed comes back. */
    private void walkSentHistory(int step) {
        java.util.List<String> sent = this.mc.ingameGUI.getChatGUI().getSentHistory();
        int cursor = MathHelper.clamp(this.sentHistoryCursor + step, 0, sent.size());
        if (cursor == this.sentHistoryCursor) {
            return;
        }
        if (this.sentHistoryCursor == sent.size()) {
            this.typedLine = this.inputField.getText();
        }
        this.inputField.setText(cursor == sent.size() ? this.typedLine : sent.get(cursor));
        this.sentHistoryCursor = cursor;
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

    /** Enter sends the typed line (kept in the sent lines) and closes the screen; Up and Down recall sent lines; other keys edit the line. */
    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            this.mc.displayGuiScreen(null);
        } else if (keyCode == 28 || keyCode == 156) {
            String text = this.inputField.getText().trim();
            if (!text.isEmpty()) {
                this.mc.ingameGUI.getChatGUI().addToSentHistory(text);
                this.mc.player.sendChatMessage(text);
            }
            this.mc.displayGuiScreen(null);
        } else if (keyCode == Keyboard.KEY_UP || keyCode == Keyboard.KEY_DOWN) {
            this.walkSentHistory(keyCode == Keyboard.KEY_UP ? -1 : 1);
        } else {
            this.inputField.textboxKeyTyped(typedChar, keyCode);
        }
    }
}
