// Stand-in for the game's GUI button (host class missing from the first commit): a plain framed box with its text.
package app.render;

public class Button2 extends Widget {
    protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/buttons.png");
    public int id;
    public int x;
    public int y;
    protected int width;
    protected int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;
    protected boolean hovered;

    public Button2(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public Button2(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    public Button2(int id, int x, int y, int width, int height, String text, boolean fix, boolean small) {
        this(id, x, y, width, height, text);
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isHovered() {
        return this.hovered;
    }

    /** 0 when disabled, 1 normally, 2 under the pointer. */
    protected int getHoverState(boolean mouseOver) {
        return !this.enabled ? 0 : mouseOver ? 2 : 1;
    }

    public void drawButton(Minecraft2 mc, int mouseX, int mouseY, float partialTicks) {
        if (this.visible) {
            this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
            int state = this.getHoverState(this.hovered);
            drawRect(this.x, this.y, this.x + this.width, this.y + this.height, state == 0 ? 0xFF2A2A2A : 0xFF6F6F6F);
            drawRect(this.x + 1, this.y + 1, this.x + this.width - 1, this.y + this.height - 1, state == 2 ? 0xFF7E88BF : state == 1 ? 0xFF474747 : 0xFF353535);
            this.drawExtra(mc, mouseX, mouseY);
            int textColor = state == 0 ? 0xFFA0A0A0 : state == 2 ? 0xFFFFFFA0 : 0xFFE0E0E0;
            this.drawCenteredString(mc.fontRenderer, this.displayString, this.x + this.width / 2, this.y + (this.height - 8) / 2, textColor);
        }
    }

    protected void drawExtra(Minecraft2 mc, int mouseX, int mouseY) {
    }

    public boolean mousePressed(Minecraft2 mc, int mouseX, int mouseY) {
        return this.enabled && this.visible && mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    public void mouseReleased(int mouseX, int mouseY) {
    }

    public void onMouseMoved(int mouseX, int mouseY) {
    }

    public void playPressSound(SoundHandler soundHandler) {
    }
}
