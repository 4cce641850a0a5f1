package app.render;

import java.util.List;

import org.lwjgl.opengl.GL11;

public class ArrayListComponent extends DragElement {
    public ArrayListComponent() {
        super("ArrayListComponent", 4, 34);
    }

    @Override
    public boolean isDraggable() {
        return Client.instance.moduleManager.arrayList.isEnabled() && !mc.gameSettings.hideGui;
    }

    private boolean isHidden(Module m, ArrayListModule arrayListModule) {
        return m.getName().equalsIgnoreCase("clickgui") || (!arrayListModule.showOtherModules.getValue() && !m.getName().equalsIgnoreCase("hud") && m.getCategoryType() == ModuleCategory.RENDER);
    }

    @Override
    public void handleMouse(Viewport v, int mouseX, int mouseY) {
        super.handleMouse(v, mouseX, mouseY);
        int yAdd = 0;
        int yAdd2 = 0;
        int yAdd3 = 0;
        ArrayListModule arrayListModule = Client.instance.moduleManager.arrayList;
        float x = getX(), x2 = getX(), y = getY();
        boolean pos = v != null && x > v.getGuiWidth() / 2.0F;
        if (pos) {
            x += 52;
            x2 += 15;
        }
        List<Module> modules = Client.instance.moduleManager.getModules();
        int offset = 10;
        int height = 10;

        int firstColor = ModUtils.getHudColor(0);
        int off = firstColor;
        float scale = MathUtil.clamp(arrayListModule.scaleSetting.getValue(), 0.5F, 0.8F);
        float anim = (float) (7.0 * Client.timer.delta * 0.01);
        ColorFontRenderer fr = mc.fontRenderer;

        GlState.enableTexture2D();
        GlState.enableBlend();
        GlState.blendFuncSeparate(GlState.SourceFactor.SRC_ALPHA, GlState.DestFactor.ONE_MINUS_SRC_ALPHA, GlState.SourceFactor.ONE, GlState.DestFactor.ZERO);
        GlState.shadeModel(GL11.GL_SMOOTH);
        GlState.disableDepth();
        ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);
        // advance the show/hide animations of every listed module
        for (Module m : modules) {
            if (isHidden(m, arrayListModule)) continue;

            m.setSpeed((float) Easing.moveTowards(m.getSpeed(), m.getSpeed() + (m.isEnabled() ? anim : -anim), 0.06));
            m.setSpeed(MathUtil.clamp(m.getSpeed(), 0, 10));
            m.setRange((float) Easing.moveTowards(m.getRange(), m.getRange() + (m.isEnabled() ? anim : -anim), 0.03));
            m.setRange(MathUtil.clamp(m.getRange(), 0, 10));

            if (m.getSpeed() == 0) continue;
            yAdd += offset * (m.getSpeed() / 10.0F) * scale;
        }
        // glow behind each enabled entry
        int offset2 = 0;
        for (Module m : modules) {
            if (isHidden(m, arrayListModule)) continue;
            String name = arrayListModule.lowercaseSetting.getValue() ? m.getName().toLowerCase() : m.getName();
            int dx = pos ? fr.getStringWidth(name) : 0;

            if (m.isEnabled()) {
                Drawing.drawBlurredRect(colorAt(yAdd2), x - dx - 5, y + 1 + offset2, fr.getStringWidth(name) + scale + 10 + 6, 10, 20);
                yAdd2 += 5 * 3F * (m.getSpeed() / 10.0F) * scale;
            }
            offset2 += offset * (m.getSpeed() / 10.0F) * scale;
        }
        ColorPickerPanel.tessellator.upload();
        GlState.disableLighting();
        GlState.enableAlpha();
        GlState.disableTexture2D();
        ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_COLOR);
        // gradient backgrounds and the side bar
        int offset3 = 0;
        for (Module m : modules) {
            if (isHidden(m, arrayListModule)) continue;
            String name = arrayListModule.lowercaseSetting.getValue() ? m.getName().toLowerCase() : m.getName();
            int dx = pos ? fr.getStringWidth(name) : 0;

            if (m.isEnabled()) {
                int color = colorAt(yAdd3);
                Drawing.drawHorizontalGradientRect(x - dx, y + offset3, x - 3 + fr.getStringWidth(name) + 10 - dx, y + offset3 + scale + 10, off, color);
                Drawing.drawRectOutline(x + (pos ? 7 : 0), y, 2, offset3 + scale + 10, -1);
                off = color;

                yAdd3 += 5 * 3F * (m.getSpeed() / 10.0F) * scale;
            }
            offset3 += offset * (m.getSpeed() / 10.0F) * scale;
        }
        ColorPickerPanel.tessellator.upload();
        GlState.enableAlpha();
        GlState.pushState();
        GlState.color(0.5, 0.5, 0.5);
        GlState.enableBlend();
        GlState.blendFunc(770, 771);
        GlState.enableTexture2D();
        GlState.bindTexture(fr.getTexture().getGlId());
        ColorPickerPanel.buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION_TEX_COLOR);
        // module names; the drag box grows with the list
        int offsetMod = 0;
        int f = 0;
        for (Module m : modules) {
            if (isHidden(m, arrayListModule)) continue;
            String name = arrayListModule.lowercaseSetting.getValue() ? m.getName().toLowerCase() : m.getName();
            if (m.isEnabled()) {
                fr.drawStringNoGL(name, x + (pos ? 3 : 4) - (pos ? fr.getStringWidth(name) : 0), y + 4 + offsetMod + (f != 0 ? 1.1 : 0), Drawing.withAlpha(0xFFEBEBEB, (int) (m.getRange() * 25)), false);
            }
            offsetMod += offset * (m.getSpeed() / 10.0F) * scale;
            f = 1;

            dragBox.setHeight((int) (offsetMod + 8 * (m.getSpeed() / 10.0F) * scale + height));
        }
        ColorPickerPanel.tessellator.upload();
        GlState.popState();
        dragBox.setWidth(63);
        drawIcon(x2 + 5, y + dragBox.getHeight() / 4F, 32, 32);
    }

    private int colorAt(int offset) {
        return ModUtils.getHudColor(-offset);
    }
}
