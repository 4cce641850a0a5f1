package app.render;

/**
 * Switch for a BooleanProperty. A left click flips the value; the knob eases between 8 (off) and
 * 13 (on).
 */
public class ToggleButton extends Panel implements SettingProvider {
    private final SmoothValue smoother = new SmoothValue();
    public final BooleanProperty setting;
    public float knobOffset;

    public ToggleButton(Panel owner, BooleanProperty setting, float posX, float posY, float width, float height) {
        super(owner, setting.getName(), posX, posY, width, height);
        this.setting = setting;
        this.knobOffset = setting.getValue() ? 13.0F : 8.0F;
    }

    @Override
    public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
        float x = (float)this.getX();
        float y = (float)this.getY() - 5.0F;
        this.knobOffset = (float)this.smoother.easeTo(this.knobOffset, this.setting.getValue() ? 13.0F : 8.0F, 0.02);
        mc.fontMain.drawString(this.setting.getName(), x + 2.0F, y + this.getHeight() / 3.0F, this.module.isEnabled() ? -1 : 0);
        drawSwitch(x + this.getWidth() - 24.0F, y + this.getHeight() / 3.0F, this.knobOffset, this.setting.getValue(), this.module.isEnabled());
        super.drawComponent(viewport, mouseX, mouseY);
    }

    /**
     * A 16 x 7 track with the knob at x + knobOffset. White on an enabled module's accent, the
     * accent colour otherwise.
     */
    static void drawSwitch(float x, float y, float knobOffset, boolean value, boolean moduleEnabled) {
        int accent = ClickGUI.color1.getValue();
        int track = value ? (moduleEnabled ? -1 : accent) : Drawing.withAlpha(moduleEnabled ? -1 : -16777216, 80);
        Drawing.drawRoundRectSolid(x + 2.0F, y, 16.0F, 7.0F, 3.0F, track);
        Drawing.drawPoint(x + knobOffset, y + 3.5F, 5.0F, moduleEnabled ? (value ? accent : -1) : (value ? -1 : -16777216));
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int key) {
        if (key == 0 && this.isMouseOver(mouseX, mouseY + 5)) {
            this.setting.setValue(!this.setting.getValue());
        }
        super.mouseClicked(mouseX, mouseY, key);
    }

    @Override
    public Property2<?> getSetting() {
        return this.setting;
    }
}
