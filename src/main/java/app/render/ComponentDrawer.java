package app.render;

import org.lwjgl.opengl.GL11;

public class ComponentDrawer {
    private final AnimatedComponent owner;
    private final SmoothScroller state;

    public ComponentDrawer(AnimatedComponent owner) {
        this.state = new SmoothScroller(0.015F);
        this.owner = owner;
    }

    public static float drawHeader(SmoothScroller scroller, int x, int y, float height) {
        int firstColor = ModUtils.getHudColor(0), secondColor = ModUtils.getHudColor(90),
                thirdColor = ModUtils.getHudColor(180), fourthColor = ModUtils.getHudColor(270);
        int rgb = 0xFF0A0A0A;
        float width = scroller.getWidth();

        Drawing.drawGlowRect(x - 4, y - 6, width + 4, height + 9, 3, 8, firstColor, secondColor, thirdColor, fourthColor);
        Drawing.drawGlowRect(x - 3, y - 4, width + 2, height + 6, 3, 5, rgb, rgb, rgb, rgb);
        Drawing.drawGradientRect(x - 2, y - 3, width, 2, secondColor, fourthColor, fourthColor, secondColor);
        Drawing.drawGlowRect(x - 2, y - 4, width, 4, 2, 2, secondColor, fourthColor, fourthColor, secondColor);
        return width;
    }

    public static void setupRender(ColorFontRenderer font) {
        GlState.pushState();
        Drawing.resetColor();
        GL11.glEnable(GL11.GL_BLEND);
        GlState.color(0.5, 0.5, 0.5);
        GlState.enableBlend();
        GlState.blendFunc(770, 771);
        GlState.enableTexture2D();
        GlState.bindTexture(font.getTexture().getGlId());
        ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);
    }

    public static void finishRender() {
        ColorPickerPanel.tessellator.upload();
        Drawing.resetColor();
        GlState.disableTexture2D();
        GlState.enableTexture2D();
        GlState.disableBlend();
        GlState.popState();
    }

    public AnimatedComponent getOwner() {
        return owner;
    }

    public SmoothScroller getAnimation() {
        return state;
    }
}
