package app.render;

import java.awt.Color;

import org.lwjgl.input.Mouse;

/**
 * Colour picker for a NumberProperty: a swatch beside the name, and while opened by a right click
 * a saturation/brightness square with a hue strip, set by dragging with the left button. The alpha
 * of the colour is kept. The class also holds the shared tessellator and its buffer for the
 * client's drawing code.
 */
public class ColorPickerPanel extends ExpandablePanel implements SettingProvider {
    public static final BufferHolder tessellator = BufferHolder.getShared();
    public static final BufferBuilder buffer = tessellator.getBuffer();
    private static final float PICKER_HEIGHT = 50.0F;
    private static final int[] HUES = {-65536, -256, -16711936, -16711681, -16776961, -65281, -65536};
    private final NumberProperty setting;
    /**
     * 0 while not dragging, 1 in the square, 2 on the hue strip.
     */
    private int dragging;

    public ColorPickerPanel(Panel owner, NumberProperty setting, float posX, float posY, float width, float height) {
        super(owner, setting.getName(), posX, posY, width, height);
        this.setting = setting;
    }

    @Override
    public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
        float x = (float)this.getX();
        float y = (float)this.getY() - 5.0F;
        float width = this.getWidth();
        int color = this.setting.getValue();
        this.updateAnimation(0.0025F);
        mc.fontMain.drawString(this.setting.getName(), x + 2.0F, y + this.getHeight() / 3.0F, this.module.isEnabled() ? -1 : 0);
        Drawing.drawRoundRectSolid(x + width - 18.0F, y + this.getHeight() / 3.0F - 1.0F, 14.0F, 8.0F, 2.0F, Drawing.withAlpha(color, 255));
        if (!Mouse.isButtonDown(0)) {
            this.dragging = 0;
        }

        if (!this.getAnimation().isVisible()) {
            return;
        }

        float top = y + this.getHeight();
        float squareWidth = width - 16.0F;
        float[] hsb = Color.RGBtoHSB(Drawing.red(color), Drawing.green(color), Drawing.blue(color), null);
        if (this.dragging == 1) {
            hsb[1] = MathHelper.clamp((mouseX - x - 2.0F) / squareWidth, 0.0F, 1.0F);
            hsb[2] = 1.0F - MathHelper.clamp((mouseY - top) / PICKER_HEIGHT, 0.0F, 1.0F);
        } else if (this.dragging == 2) {
            hsb[0] = MathHelper.clamp((mouseY - top) / PICKER_HEIGHT, 0.0F, 0.999F);
        }

        if (this.dragging != 0) {
            this.setting.setValue(Drawing.withAlpha(Color.HSBtoRGB(hsb[0], hsb[1], hsb[2]), Drawing.alpha(color)));
        }

        int hueColor = Color.HSBtoRGB(hsb[0], 1.0F, 1.0F);
        Drawing.drawGradientRect(x + 2.0F, top, squareWidth, PICKER_HEIGHT, -16777216, -16777216, hueColor, -1);
        float segment = PICKER_HEIGHT / (HUES.length - 1);
        for (int i = 0; i < HUES.length - 1; i++) {
            Drawing.drawGradientRect(x + width - 10.0F, top + segment * i, 6.0F, segment, HUES[i + 1], HUES[i + 1], HUES[i], HUES[i]);
        }

        Drawing.drawPoint(x + 2.0F + squareWidth * hsb[1], top + PICKER_HEIGHT * (1.0F - hsb[2]), 4.0F, -1);
        Drawing.drawRect(x + width - 11.0F, top + PICKER_HEIGHT * hsb[0] - 0.5F, 8.0F, 1.0F, -1);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int key) {
        super.mouseClicked(mouseX, mouseY, key);
        float x = (float)this.getX();
        float top = (float)this.getY() - 5.0F + this.getHeight();
        if (key != 0 || !this.isExpanded() || mouseY < top || mouseY > top + PICKER_HEIGHT) {
            return;
        }

        if (mouseX >= x + 2.0F && mouseX <= x + this.getWidth() - 14.0F) {
            this.dragging = 1;
        } else if (mouseX >= x + this.getWidth() - 10.0F && mouseX <= x + this.getWidth() - 4.0F) {
            this.dragging = 2;
        }
    }

    @Override
    public void mouseReleased(int button) {
        this.dragging = 0;
        super.mouseReleased(button);
    }

    @Override
    public boolean hasChildren() {
        return true;
    }

    @Override
    public void onClick(int mouseX, int mouseY, int button) {
    }

    @Override
    public float getContentHeight() {
        return this.getHeight() + PICKER_HEIGHT + 4.0F;
    }

    @Override
    public Property2<?> getSetting() {
        return this.setting;
    }
}
