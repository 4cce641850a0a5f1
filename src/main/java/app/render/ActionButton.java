package app.render;

/**
 * Button for a ButtonProperty: a left click runs its action.
 */
public class ActionButton extends Panel implements SettingProvider {
    private final ButtonProperty setting;
    private final SmoothValue hoverAnimation = new SmoothValue(0.05);

    public ActionButton(Panel owner, ButtonProperty setting, float posX, float posY, float width, float height) {
        super(owner, setting.getName(), posX, posY, width, height);
        this.setting = setting;
    }

    @Override
    public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
        float x = (float)this.getX();
        float y = (float)this.getY() - 5.0F;
        boolean enabled = this.module.isEnabled();
        this.hoverAnimation.step(this.isMouseOver(mouseX, mouseY + 5));
        int alpha = 60 + (int)(60.0 * this.hoverAnimation.getValue());
        Drawing.drawRoundRectSolid(x + 2.0F, y + 2.0F, this.getWidth() - 4.0F, this.getHeight() - 4.0F, 2.0F, Drawing.withAlpha(enabled ? -1 : -16777216, alpha));
        mc.fontMain.drawCenteredString(this.setting.getName(), x + this.getWidth() / 2.0F, y + this.getHeight() / 2.0F - 3.0F, enabled ? -1 : 0);
        super.drawComponent(viewport, mouseX, mouseY);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int key) {
        if (key == 0 && this.isMouseOver(mouseX, mouseY + 5)) {
            this.setting.run();
        }
        super.mouseClicked(mouseX, mouseY, key);
    }

    @Override
    public Property2<?> getSetting() {
        return this.setting;
    }
}
