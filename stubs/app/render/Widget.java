// Stand-in for the game's GUI drawing base (host class missing from the first commit): plain rectangles, textured rectangles and text.
package app.render;

import org.lwjgl.opengl.GL11;

public class Widget {
    protected float zLevel;

    public static void drawRect(int left, int top, int right, int bottom, int color) {
        fill(left, top, right, bottom, color, color, 0.0F);
    }

    /** The texture's part from u, v of width x height (in pixels of a textureWidth x textureHeight texture) at x, y. */
    public static void drawModalRectWithCustomSizedTexture(float x, float y, float u, float v, float width, float height, float textureWidth, float textureHeight) {
        texturedQuad(x, y, width, height, u / textureWidth, v / textureHeight, (u + width) / textureWidth, (v + height) / textureHeight, 0.0F);
    }

    public static void drawScaledCustomSizeModalRect(int x, int y, float u, float v, int uWidth, int vHeight, int width, int height, float tileWidth, float tileHeight) {
        texturedQuad(x, y, width, height, u / tileWidth, v / tileHeight, (u + uWidth) / tileWidth, (v + vHeight) / tileHeight, 0.0F);
    }

    protected void drawHorizontalLine(int startX, int endX, int y, int color) {
        drawRect(Math.min(startX, endX), y, Math.max(startX, endX) + 1, y + 1, color);
    }

    protected void drawVerticalLine(int x, int startY, int endY, int color) {
        drawRect(x, Math.min(startY, endY) + 1, x + 1, Math.max(startY, endY), color);
    }

    /** From startColor at the top to endColor at the bottom. */
    protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
        fill(left, top, right, bottom, startColor, endColor, this.zLevel);
    }

    public void drawCenteredString(ColorFontRenderer font, String text, int x, int y, int color) {
        font.drawString(text, x - font.getStringWidth(text) / 2, y, color);
    }

    public void drawString(ColorFontRenderer font, String text, int x, int y, int color) {
        font.drawString(text, x, y, color);
    }

    /** The bound texture's part at textureX, textureY, of a 256x256 texture. */
    public void drawTexturedModalRect(int x, int y, int textureX, int textureY, int width, int height) {
        texturedQuad(x, y, width, height, textureX / 256.0F, textureY / 256.0F, (textureX + width) / 256.0F, (textureY + height) / 256.0F, this.zLevel);
    }

    public void drawTexturedModalRect(int x, int y, TextureAtlasSprite sprite, int width, int height) {
        texturedQuad(x, y, width, height, sprite.getMinU(), sprite.getMinV(), sprite.getMaxU(), sprite.getMaxV(), this.zLevel);
    }

    private static void texturedQuad(float x, float y, float width, float height, float u0, float v0, float u1, float v1, float z) {
        GlState.enableTexture2D();
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u0, v1);
        GL11.glVertex3f(x, y + height, z);
        GL11.glTexCoord2f(u1, v1);
        GL11.glVertex3f(x + width, y + height, z);
        GL11.glTexCoord2f(u1, v0);
        GL11.glVertex3f(x + width, y, z);
        GL11.glTexCoord2f(u0, v0);
        GL11.glVertex3f(x, y, z);
        GL11.glEnd();
    }

    private static void fill(float left, float top, float right, float bottom, int topColor, int bottomColor, float z) {
        GlState.disableTexture2D();
        GlState.enableBlend();
        GlState.blendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GlState.shadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(topColor);
        GL11.glVertex3f(right, top, z);
        GL11.glVertex3f(left, top, z);
        color(bottomColor);
        GL11.glVertex3f(left, bottom, z);
        GL11.glVertex3f(right, bottom, z);
        GL11.glEnd();
        GlState.shadeModel(GL11.GL_FLAT);
        GlState.enableTexture2D();
        GlState.resetColor();
    }

    private static void color(int argb) {
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
    }
}
