// Stand-in for the game's text box widget (host class missing from the first commit).
package app.render;

public class TextField2 extends Widget {
    private final int id;
    private final ColorFontRenderer font;
    public int x;
    public int y;
    private final int width;
    private final int height;
    private String text = "";
    private int maxStringLength = 32;
    private boolean enableBackgroundDrawing = true;
    private boolean canLoseFocus = true;
    private boolean focused;
    private int enabledColor = 14737632;

    public TextField2(int id, ColorFontRenderer font, int x, int y, int width, int height) {
        this.id = id;
        this.font = font;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text.length() > this.maxStringLength ? text.substring(0, this.maxStringLength) : text;
    }

    public void setMaxStringLength(int length) {
        this.maxStringLength = length;
        this.setText(this.text);
    }

    public void setEnableBackgroundDrawing(boolean enable) {
        this.enableBackgroundDrawing = enable;
    }

    public void setCanLoseFocus(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    public void setEnabledColor(int color) {
        this.enabledColor = color;
    }

    public boolean isFocused() {
        return this.focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    /** Takes focus on a click inside the box; a click outside drops it where that is allowed. */
    public boolean mouseClicked(int mouseX, int mouseY, int button) {
        boolean inside = mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
        if (this.canLoseFocus) {
            this.setFocused(inside);
        }
        return inside;
    }

    /** Types into the focused box: backspace (14) deletes the last character, printable characters are appended. */
    public boolean textboxKeyTyped(char typedChar, int keyCode) {
        if (!this.focused) {
            return false;
        }
        if (keyCode == 14) {
            if (!this.text.isEmpty()) {
                this.text = this.text.substring(0, this.text.length() - 1);
            }
            return true;
        }
        if (typedChar >= ' ' && typedChar != 127) {
            this.setText(this.text + typedChar);
            return true;
        }
        return false;
    }

    public void drawTextBoxWithCommands() {
    }
}
