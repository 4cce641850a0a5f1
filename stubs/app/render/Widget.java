// Stand-in for the game's GUI drawing base (host class missing from the first commit); drawing is left to the game, so these draw nothing.
package app.render;

public class Widget {
    protected float zLevel;

    public static void drawRect(int left, int top, int right, int bottom, int color) {
    }

    public static void drawModalRectWithCustomSizedTexture(float x, float y, float u, float v, float width, float height, float textureWidth, float textureHeight) {
    }

    public static void drawScaledCustomSizeModalRect(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
    }

    protected void drawHorizontalLine(int startX, int endX, int y, int color) {
    }

    protected void drawVerticalLine(int x, int startY, int endY, int color) {
    }

    protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
    }

    public void drawCenteredString(ColorFontRenderer font, String text, int x, int y, int color) {
    }

    public void drawString(ColorFontRenderer font, String text, int x, int y, int color) {
    }

    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
    }

    public void drawTexturedModalRect(int x, int y, TextureAtlasSprite sprite, int width, int height) {
    }
}
