package app.render;

import java.util.List;

/**
 * Shows a GroupProperty. A right click on the header opens the list of its switches, and a left
 * click on a row of the open list flips that switch.
 */
public class MultiSelectPanel extends ExpandablePanel implements SettingProvider {
    private static final float ROW_HEIGHT = 12.0F;
    private final GroupProperty setting;

    public MultiSelectPanel(Panel owner, GroupProperty setting, float posX, float posY, float width, float height) {
        super(owner, setting.getName(), posX, posY, width, height);
        this.setting = setting;
    }

    @Override
    public void drawComponent(Viewport viewport, int mouseX, int mouseY) {
        float x = (float)this.getX();
        float y = (float)this.getY() - 5.0F;
        boolean enabled = this.module.isEnabled();
        List<BooleanProperty> children = this.setting.getChildren();
        long selected = children.stream().filter(BooleanProperty::getValue).count();
        this.updateAnimation(0.0025F);
        mc.fontMain.drawString(this.setting.getName(), x + 2.0F, y + 3.0F, enabled ? -1 : 0);
        Drawing.drawRoundRectSolid(x + 2.0F, y + 13.0F, this.getWidth() - 4.0F, 12.0F, 2.0F, Drawing.withAlpha(enabled ? -1 : -16777216, 60));
        mc.fontMain.drawCenteredString(selected + "/" + children.size(), x + this.getWidth() / 2.0F, y + 15.5F, enabled ? -1 : 0);
        if (!this.getAnimation().isVisible()) {
            return;
        }

        float rowY = y + this.getHeight();
        for (BooleanProperty child : children) {
            int alpha = (int)(255.0 * this.getAnimation().getValue());
            int color = child.getValue() ? (enabled ? -1 : ClickGUI.color1.getValue()) : (enabled ? -5592406 : -11184811);
            mc.fontMain.drawString(child.getName(), x + 6.0F, rowY + 2.0F, Drawing.withAlpha(color, alpha));
            rowY += ROW_HEIGHT;
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int key) {
        super.mouseClicked(mouseX, mouseY, key);
        if (key != 0 || !this.isExpanded() || mouseX < this.getX() || mouseX > this.getX() + this.getWidth()) {
            return;
        }

        int row = (int)Math.floor((mouseY - (this.getY() - 5.0 + this.getHeight())) / ROW_HEIGHT);
        if (row >= 0 && row < this.setting.getChildren().size()) {
            BooleanProperty child = this.setting.getChildren().get(row);
            child.setValue(!child.getValue());
        }
    }

    @Override
    public boolean hasChildren() {
        return !this.setting.getChildren().isEmpty();
    }

    @Override
    public void onClick(int mouseX, int mouseY, int button) {
    }

    @Override
    public float getContentHeight() {
        return this.getHeight() + ROW_HEIGHT * this.setting.getChildren().size();
    }

    @Override
    public Property2<?> getSetting() {
        return this.setting;
    }
}
