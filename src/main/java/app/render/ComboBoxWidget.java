/*
 * Base for drop-down mode selectors: draws the setting name and hands the list's drawing and input
 * to subclasses through a ComboPopup. Right clicks inside the bounds toggle it open via
 * ToggleWidget, and the open/close animation drives the list height through getExpandedHeight.
 * Clicks reach the popup only while open, but losing focus forwards the mouse to the popup in
 * either state, so subclasses decide what that means. beginClip and endClip have to be used as a
 * pair around clipped drawing.
 */
package app.render;

import app.render.AnimationHelper.DrawHelper;

public abstract class ComboBoxWidget extends ToggleWidget {
    private final Panel2 panel;
    final ModeProperty setting;
    private final ComboPopup popup;

    public ComboBoxWidget(Panel2 panel, ModeProperty setting, float xPos, float yOffset, float width, float height) {
        super(xPos, yOffset, width, height);
        this.panel = panel;
        this.setting = setting;
        popup = new ComboPopup();
    }

    @Override
    public void updateAnimations(GuiContext h, int mouseX, int mouseY) {
        super.updateAnimations(h, mouseX, mouseY);
        float x = getX(), y = getY();
        getParent().getState().queue(() -> drawHeader(x, y));
    }

    @Override
    public void onFocusLost(GuiContext h, int mouseX, int mouseY) {
        super.onFocusLost(h, mouseX, mouseY);
        // Runs even when closed; the popup handler receives the top-left corner of the current
        // bounds.
        popup.handleInput(h, getBounds().getX(), getBounds().getY(), mouseX, mouseY);
    }

    private void drawHeader(float x, float y) {
        DrawHelper.drawText(this, mc.listFont, setting.getName(), x, y, 0, 255);
        popup.renderPopup();
    }

    @Override
    public boolean handleClick(GuiContext h, int mouseX, int mouseY, int mouseButton) {
        // The parent's result is ignored and false is always returned, so a click here never
        // reports itself as consumed.
        super.handleClick(h, mouseX, mouseY, mouseButton);
        Rect bounds = getBounds();
        handlePopupClick(h, bounds.getX(), bounds.getY(), mouseX, mouseY);
        return false;
    }

    @Override
    public float getExpandedHeight(float itemHeight, float padding) {
        AnimationHelper.Animator anim = getToggleAnimator().getAnimator();
        int modeCount = setting.getModes().size();
        // Example: 4 modes, itemHeight 10, padding 0 and animation value 0.5 give 4 * 10 * 0.5 =
        // 20; a value of 0 gives 0.
        return (anim.isActive() ? (modeCount * itemHeight) - padding : 0) * anim.getValue();
    }

    private void handlePopupClick(GuiContext h, float xPos, float yPos, int mouseX, int mouseY) {
        if (!isToggled()) {
            return;
        }

        popup.handleInput(h, xPos, yPos, mouseX, mouseY);
    }

    protected boolean isInsideArea(float xPos, float yPos, float width, int mouseX, int mouseY) {
        // Inclusive test for one 10-pixel-tall row starting at yPos.
        return mouseX >= xPos && mouseX <= xPos + width && mouseY >= yPos && mouseY <= yPos + 10;
    }

    protected abstract void renderPopup(ComboPopup popup);

    protected abstract void handlePopupInput(GuiContext h, ComboPopup popup, float xPos, float yPos, int mouseX, int mouseY);

    protected void drawPopupBackground(float x, float y, float width, float height) {
        DrawHelper.drawColoredRect(this, x, y, width, height, 4, -1526726656, 255);
        DrawHelper.drawRoundedRect(this, x, y, width, height, 2, -1, 255);
    }

    /**
     * Pushes the matrix and draws a white rectangle into the stencil mask; endClip has to follow
     * to end the mask and pop the matrix, or the matrix stack stays unbalanced.
     */
    protected void beginClip(float x, float y, float width, float height) {
        GlState.pushMatrix();
        StencilUtil.beginMask();
        Drawing.drawRect(x, y, width, height, 0xffffffff);
        StencilUtil.applyMask(1);
    }

    protected void endClip() {
        StencilUtil.endMask();
        GlState.popMatrix();
    }

    @Override
    public Panel2 getParent() {
        return panel;
    }

    @Override
    public Rect getBounds() {
        // Top sits 2 above the row, and the box is as wide as the longest mode label plus 10,
        // right-aligned to the row's end.
        return new Rect(popup.getX(), getY() - 2, popup.getWidth(), popup.getHeight());
    }

    @Override
    public float getLayoutHeight() {
        return getHeight();
    }

    @Override
    public Property2 getSetting() {
        return setting;
    }

    protected class ComboPopup {
        public void renderPopup() {
            ComboBoxWidget.this.renderPopup(this);
        }

        public void handleInput(GuiContext h, float xPos, float yPos, int mouseX, int mouseY) {
            ComboBoxWidget.this.handlePopupInput(h, this, xPos, yPos, mouseX, mouseY);
        }

        public float getX() {
            return ComboBoxWidget.this.getX() + ComboBoxWidget.this.getWidth() - getMaxLabelWidth();
        }

        public float getY() {
            return ComboBoxWidget.this.getBounds().getY() + 0;
        }

        public float getWidth() {
            return getMaxLabelWidth();
        }

        public float getHeight() {
            // Never shorter than one 10-pixel row, so the closed box still has a clickable header.
            return Math.max(10, ComboBoxWidget.this.getExpandedHeight(10, 0));
        }

        public Rect getBounds() {
            return new Rect(getX(), getY(), getWidth(), getHeight());
        }

        /**
         * Widest mode name in the list font plus 10; an empty mode list yields 10.
         */
        private int getMaxLabelWidth() {
            return ComboBoxWidget.this.setting.getModes().stream()
                    .mapToInt(mc.listFont::getStringWidth)
                    .max()
                    .orElse(0) + 10;
        }
    }
}
