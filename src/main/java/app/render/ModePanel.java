package app.render;

import java.util.List;

/**
 * Shows a ModeProperty's name and current mode. A left click selects the next mode and a right
 * click the previous one, wrapping around at either end.
 */
public class ModePanel extends Panel implements SettingProvider {
    private final ModeProperty setting;

    public ModePanel(Panel owner, ModeProperty setting, float posX, float posY, float width, float height) {
        super(owner, setting.getName(), posX, posY, width, height);
        this.setting = setting;
    }

    @Override
    public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
        float x = (float)this.getX();
        float y = (float)this.getY() - 5.0F;
        boolean enabled = this.module.isEnabled();
        mc.fontMain.drawString(this.setting.getName(), x + 2.0F, y + 3.0F, enabled ? -1 : 0);
        Drawing.drawRoundRectSolid(x + 2.0F, y + 13.0F, this.getWidth() - 4.0F, 12.0F, 2.0F, Drawing.withAlpha(enabled ? -1 : -16777216, 60));
        mc.fontMain.drawCenteredString(this.setting.getValue(), x + this.getWidth() / 2.0F, y + 15.5F, enabled ? -1 : 0);
        super.drawComponent(viewport, mouseX, mouseY);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int key) {
        if ((key == 0 || key == 1) && this.isMouseOver(mouseX, mouseY + 5)) {
            List<String> modes = this.setting.getModes();
            int index = modes.indexOf(this.setting.getValue()) + (key == 0 ? 1 : -1);
            this.setting.setValue(modes.get(Math.floorMod(index, modes.size())), true);
        }
        super.mouseClicked(mouseX, mouseY, key);
    }

    @Override
    public Property2<?> getSetting() {
        return this.setting;
    }
}
