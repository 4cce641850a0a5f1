/*
 * Draws a numeric property as a horizontal track with a knob and lets the user drag it with the
 * left button. Each update recomputes the value from the mouse x while dragging, then queues
 * drawing; the knob eases toward the value's fraction of the range rather than jumping.
 */
package app.render;

import app.render.AnimationHelper.DrawHelper;

public class SliderWidget extends Widget2 {
    private final SliderProperty setting;
    private final Panel2 panel;
    private final AnimationHelper sliderAnim = new AnimationHelper(AnimationHelper.Animator.AnimationType.DYNAMIC, 0.3f);
    /**
     * Set by a left click the base handler accepts and cleared on left release or when the GUI
     * closes.
     */
    private boolean dragging;

    public SliderWidget(Panel2 panel, SliderProperty setting, float xPos, float yOffset, float width, float height) {
        super(xPos, yOffset, width, height);
        this.panel = panel;
        this.setting = setting;
    }

    @Override
    public void updateAnimations(GuiContext h, int mouseX, int mouseY) {
        super.updateAnimations(h, mouseX, mouseY);
        float x = getX(), y = getY(), width = getWidth();
        float min = setting.getMin(), max = setting.getMax(), value = setting.getValue();
        updateSlider(x, width, min, max, setting.getStep(), mouseX);
        getParent().getState().queue(() -> drawSlider(x, y, width, min, max, value));
    }

    private void drawSlider(float x, float y, float width, float min, float max, float value) {
        String low = String.valueOf(min), high = String.valueOf(max);
        String middle = String.valueOf(value);
        // Read at draw time rather than from the captured value; max has to differ from min.
        // Example: min 0, max 10, value 2.5 gives 0.25, placing the knob a quarter along the
        // track.
        float relativeValue = (setting.getValue() - min) / (max - min);

        sliderAnim.getAnimator().setTargetValue(relativeValue);
        float animOffset = sliderAnim.getAnimator().getValue();

        DrawHelper.drawText(this, mc.labelFont, setting.getName(), x - 20f, y, 0, 255);
        DrawHelper.drawText(this, mc.detailFont, low, x - 20f, y + 10f, 0, 255);
        DrawHelper.drawText(this, mc.detailFont, high, x + width + 5f, y + 10f, 0, 255);
        DrawHelper.drawTextCentered(this, mc.valueFont, middle, x + width * animOffset, y + 18f, 0, 255);
        DrawHelper.drawOutlinedRect(this, x, y + 10f, width, 1f, -16777216, 255);
        // filled part of the track
        DrawHelper.drawOutlinedRect(this, x, y + 10f, width * animOffset, 1f, Theme.primary.getColor(), 255);

        if (AnimationHelper.isEffectsEnabled()) {
            // A 5 by 5 glow centered horizontally on the knob, drawn before the circles so it sits
            // beneath them.
            DrawHelper.drawColoredRect(this, x - 10 / 4f + width * animOffset, y + 7f, 2 * (10 / 4f), 2 * (10 / 4f), 10, Theme.primary.getColor(), 255);
        }

        // A white circle drawn over a larger primary-colored one leaves a colored ring around the
        // knob.
        DrawHelper.drawCircle(this, x + width * animOffset, y + 10f, 3.5f * 2f, Theme.primary.getColor(), 255);
        DrawHelper.drawCircle(this, x + width * animOffset, y + 10f, 2.5f * 2f, -1, 255);
    }

    private void updateSlider(float x, float width, float min, float max, float step, int mouseX) {
        if (!dragging) return;
        // Maps mouse x linearly onto the range, rounds to the step and clamps. Example: x 100,
        // width 100, range 0 to 10, mouse at 150 gives 5; mouse at 250 gives 15, clamped to 10.
        float newValue = MathUtil.roundToFloat(((mouseX - (x)) * (max - min)) / (width) + min, step);
        setting.setValue(MathUtil.clamp(newValue, min, max));
    }

    @Override
    public boolean handleClick(GuiContext h, int mouseX, int mouseY, int mouseButton) {
        if (super.handleClick(h, mouseX, mouseY, mouseButton)) {
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean handleRelease(int mouseX, int mouseY, int state) {
        if (super.handleRelease(mouseX, mouseY, state)) {
            dragging = false;
            return true;
        }
        return false;
    }

    @Override
    public void onGuiClosed() {
        super.onGuiClosed();
        dragging = false;
    }

    @Override
    public Panel2 getParent() {
        return panel;
    }

    @Override
    public Rect getBounds() {
        // A 5-pixel strip from y + 8 to y + 13 around the track at y + 10, extended 4 to the left.
        return new Rect(getX() - 4f, getY() + 8f, getWidth() + 4f, 5f);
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
