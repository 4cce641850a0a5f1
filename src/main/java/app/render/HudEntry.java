package app.render;

/**
 * Named, colored HUD entry with an id and a mutable on-screen offset.
 */
public class HudEntry {

    private final int id;
    private final TextComponent name;
    private float offsetX;
    private float offsetY;
    private final int color;

    public HudEntry(int id, TextComponent name, int color) {
        ColorFontRenderer font = Minecraft2.getInstance().fontRenderer;
        // Offsets start at minus the text width and minus the font height of the name. They are
        // measured once here, and the name can never change afterward.
        this.offsetX = -font.getStringWidth(name.getFormattedText());
        this.offsetY = -font.getFontHeight();
        this.name = name;
        this.id = id;
        this.color = color;
    }

    public TextComponent getChatComponent() {
        return name;
    }

    public int getUpdatedCounter() {
        return id;
    }

    public int getChatLineId() {
        return color;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
