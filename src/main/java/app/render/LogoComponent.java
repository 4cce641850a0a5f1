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
        ComponentSettings settings = Client.core.moduleManager.componentSettings;
        return settings.isEnabled() && settings.showLogo.isEnabled() && !mc.gameSettings.hideGui;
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
        int rgb = DrawUtils.withAlpha(color, 195);

        // glow behind the icon and the name plate
        beginLogoState();
        DrawUtils.drawBlurredRect(rgb, offset, y - 3, 25, 25, 15);
        DrawUtils.drawBlurredRect(rgb, x + (pos ? 0 : 22), y, textWidth + 15, 20, 25);

        endLogoState();
        GlStateManager.pushState();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        DrawUtils.drawRoundRectGradientNoGl(x + (pos ? 0 : 6), y, 30 + textWidth, 21, 3, color, color, 0xfffaffff, 0xffffffff);
        DrawUtils.drawRoundRectGradientNoGl(x, y, 35 + textWidth, 21, 10, color, color, 0xfffaffff, 0xffffffff);

        DrawUtils.drawRoundRectGradientNoGl(offset, y - 3, 25, 25, 12, color, color, 0xfffaffff, 0xffffffff);

        GlStateManager.popState();

        offset = x - (pos ? -58 : 4);
        ResourceLocation logo = new ResourceLocation("celestial/images/atomwhite.png");
        GlStateManager.enableBlend();
        GlHelper.blendFuncSeparate(770, 771, 1, 0);
        DrawUtils.drawTextureTinted(logo, offset, y - 1.5F, 23, 23, 0xFF000000);
        DrawUtils.drawTextureTinted(logo, offset, y - 2, 23, 23, DrawUtils.scaleColorAlpha(DrawUtils.red(color), DrawUtils.green(color), DrawUtils.blue(color), 255, 0.9F));
        GlStateManager.disableBlend();
        DrawUtils.resetColor();

        titleFont.drawString(Client.userName, x + (pos ? 14 : 22), y + 3, 0xffebebeb);
        fr.drawString("UID: " + TextColor.GRAY + Client.userId, x + (pos ? 14 : 22), y + 13, 0xffebebeb);
        drawIcon(x + 27, y - 1, 24, 24);
    }

    private void beginLogoState() {
        GL11.glPushMatrix();
        GlStateManager.disableTexture2D();
        GlStateManager.disableAlpha();
        GlStateManager.enableBlend();
        GlStateManager.enableAlpha();
        GlStateManager.alphaFunc(GL11.GL_GREATER, 0f);
        RenderContext.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_COLOR);
    }

    private void endLogoState() {
        RenderContext.tessellator.draw();
        DrawUtils.resetColor();
        GlStateManager.disableTexture2D();
        GlStateManager.enableTexture2D();
        GlStateManager.disableBlend();
        GL11.glPopMatrix();
    }
}
