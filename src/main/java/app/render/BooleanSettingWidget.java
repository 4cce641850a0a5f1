/*
 * Draws a boolean property as a label with a sliding switch on the right and toggles the property
 * on left click. drawBooleanSetting is static so other widgets with their own animator can reuse
 * the same look.
 */
package app.render;

import app.render.AnimationHelper.DrawHelper;

public class BooleanSettingWidget extends Widget2 {
    private final Panel2 panel;
    private final BooleanProperty setting;
    private final AnimationHelper toggleAnim = new AnimationHelper(AnimationHelper.Animator.AnimationType.DYNAMIC);

    public BooleanSettingWidget(Panel2 panel, BooleanProperty setting, float xPos, float yOffset, float width, float height) {
        super(xPos, yOffset, width, height);
        this.panel = panel;
        this.setting = setting;
    }

    @Override
    public void updateAnimations(GuiContext h, int mouseX, int mouseY) {
        super.updateAnimations(h, mouseX, mouseY);
        float x = getX(), y = getY(), width = getWidth();
        boolean value = setting.getValue();
        getParent().getState().queue(() -> drawSetting(x, y, width, value));
    }

    private void drawSetting(float x, float y, float width, boolean value) {
        drawBooleanSetting(this, toggleAnim, setting, x, y, width, value);
    }

    public static void drawBooleanSetting(Widget2 widget, AnimationHelper anim, Property2 setting, float x, float y, float width, boolean value) {
        int color1 = value ? Theme.primary.getColor() : -8612965;
        int color2 = value ? Theme.secondary.getColor() : -8612965;
        // The knob offset eases toward -1 when on and 9 when off; with the knob at x + width - 5 -
        // offset, that puts it at x + width - 4 (right end of the 18-wide track) or x + width - 14
        // (left end).
        int animTarget = value ? -1 : 9;

        // Called from the queued draw, so the animation advances once per drawn frame.
        anim.getAnimator().setTargetValue(animTarget);
        float animOffset = anim.getAnimator().getValue();

        DrawHelper.drawText(widget, mc.labelFont, setting.getName(), x, y, 0, 255);
        if (AnimationHelper.isEffectsEnabled()) {
            // Blurred shadow behind the track, drawn only when effects are on and before the track
            // so it stays underneath.
            DrawHelper.drawColoredRect(widget, x + width - 18f, y - 2f, 18f, 8f, 6, -855638016, 255);
        }
        DrawHelper.drawGradientRect(widget, x + width - 18f, y - 2f, 18f, 8f, 3.5f, color1, color1, color2, color2, 255);
        DrawHelper.drawCircle(widget, x - 3f + width - animOffset - 2f, y + 2f, 7.5f, -1, 255);
    }

    @Override
    public boolean handleClick(GuiContext h, int mouseX, int mouseY, int mouseButton) {
        if (super.handleClick(h, mouseX, mouseY, mouseButton)) {
            setting.setValue(!setting.getValue());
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
        // Hit area spans x + width - 20 to x + width + 1 and y - 5 to y + 7, enclosing the track
        // drawn from y - 2 to y + 6.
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
