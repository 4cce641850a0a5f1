package app.render;

import org.lwjgl.opengl.GL11;

public class LogoComponent extends DragElement {
    public LogoComponent() {
        super("LogoComponent", 8, 7);
        dragBox.setWidth(80);
        dragBox.setHeight(28);
    }

    @Override
    public boolean isDraggable() {
        HudModule settings = Client.instance.moduleManager.hudModule;
        return settings.isEnabled() && settings.watermark.getValue() && !mc.gameSettings.hideGui;
    }

    @Override
    public void handleMouse(Viewport v, int mouseX, int mouseY) {
        renderLogo(v, getX(), getY());
        super.handleMouse(v, mouseX, mouseY);
    }

    private void renderLogo(Viewport v, int x, int y) {
        ColorFontRenderer titleFont = mc.headerFont;
        ColorFontRenderer fr = mc.nameFont;
        boolean pos = v != null && x > v.getGuiWidth() / 2.0F;
        int textWidth = titleFont.getStringWidth(Client.userName);
        int offset = x - (pos ? -57 : 5);
        int color = ModUtils.getHudColor(0);
        int rgb = Drawing.withAlpha(color, 195);

        // glow behind the icon and the name plate
        beginLogoState();
        Drawing.drawBlurredRect(rgb, offset, y - 3, 25, 25, 15);
        Drawing.drawBlurredRect(rgb, x + (pos ? 0 : 22), y, textWidth + 15, 20, 25);

        endLogoState();
        GlState.pushState();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        Drawing.drawRoundRectGradientNoGl(x + (pos ? 0 : 6), y, 30 + textWidth, 21, 3, color, color, 0xfffaffff, 0xffffffff);
        Drawing.drawRoundRectGradientNoGl(x, y, 35 + textWidth, 21, 10, color, color, 0xfffaffff, 0xffffffff);

        Drawing.drawRoundRectGradientNoGl(offset, y - 3, 25, 25, 12, color, color, 0xfffaffff, 0xffffffff);

        GlState.popState();

        offset = x - (pos ? -58 : 4);
        ResourceLocation logo = new ResourceLocation("celestial/images/atomwhite.png");
        GlState.enableBlend();
        GlState.blendFuncSeparate(770, 771, 1, 0);
        Drawing.drawTextureTinted(logo, offset, y - 1.5F, 23, 23, 0xFF000000);
        Drawing.drawTextureTinted(logo, offset, y - 2, 23, 23, Drawing.scaleColorAlpha(Drawing.red(color), Drawing.green(color), Drawing.blue(color), 255, 0.9F));
        GlState.disableBlend();
        Drawing.resetColor();

        titleFont.drawString(Client.userName, x + (pos ? 14 : 22), y + 3, 0xffebebeb);
        fr.drawString("UID: " + ChatColor.GRAY + Client.userId, x + (pos ? 14 : 22), y + 13, 0xffebebeb);
        drawIcon(x + 27, y - 1, 24, 24);
    }

    private void beginLogoState() {
        GL11.glPushMatrix();
        GlState.enableTexture2D();
        GlState.disableAlpha();
        GlState.enableBlend();
        GlState.enableAlpha();
        GlState.alphaFunc(GL11.GL_GREATER, 0f);
        ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);
    }

    private void endLogoState() {
        ColorPickerPanel.tessellator.upload();
        Drawing.resetColor();
        GlState.disableTexture2D();
        GlState.enableTexture2D();
        GlState.disableBlend();
        GL11.glPopMatrix();
    }
}
