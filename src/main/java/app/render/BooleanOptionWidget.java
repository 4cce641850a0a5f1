/*
 * Renders a setting's expanded flag as an on/off switch and flips that flag on click, reusing
 * BooleanSettingWidget's drawing routine.
 */
package app.render;

public class BooleanOptionWidget extends Widget2 {
    private final Panel2 panel;
    private final ModuleProperty setting;
    private final AnimationHelper toggleAnim = new AnimationHelper(AnimationHelper.Animator.AnimationType.DYNAMIC);

    public BooleanOptionWidget(Panel2 panel, ModuleProperty setting, float xPos, float yOffset, float width, float height) {
        super(xPos, yOffset, width, height);
        this.panel = panel;
        this.setting = setting;
    }

    @Override
    public void updateAnimations(GuiContext h, int mouseX, int mouseY) {
        // Position and flag are captured now and drawing is queued on the parent panel's state, so
        // the switch is drawn later in the panel's pass with this frame's values.
        super.updateAnimations(h, mouseX, mouseY);
        float x = getX(), y = getY(), width = getWidth();
        boolean value = setting.isExpanded();
        getParent().getState().queue(() -> drawSetting(x, y, width, value));
    }

    private void drawSetting(float x, float y, float width, boolean value) {
        BooleanSettingWidget.drawBooleanSetting(this, toggleAnim, setting, x, y, width, value);
    }

    @Override
    public boolean handleClick(GuiContext h, int mouseX, int mouseY, int mouseButton) {
        // The base check accepts only left clicks on widgets that are not above the parent's top
        // edge.
        if (super.handleClick(h, mouseX, mouseY, mouseButton)) {
            setting.setExpanded(!setting.isExpanded());
            return true;
        }
        return false;
    }

    @Override
    public Panel2 getParent() {
        return panel;
    }

    @Override
    public Rect getBounds() {
        // Same 21 by 12 hit area as BooleanSettingWidget, covering the switch at the right end of
        // the row.
        return new Rect(getX() + getWidth() - 20f, getY() - 5, 20f + 1f, 10f + 2f);
    }

    @Override
    public float getLayoutHeight() {
        return getHeight();
    }

    @Override
    public Property2 getSetting() {
        return setting;
    }
}
