/*
 * Draws a ModeProperty's combo popup as a list that expands with the toggle animator. While the
 * animator is inactive only the selected mode is drawn; while it runs, every mode appears with
 * alpha following its progress. handlePopupInput maps a click to a 10-unit row and sets that row's
 * mode.
 */
package app.render;

public class OptionListElement extends ComboBoxWidget {

    private final ModeProperty option;

    public OptionListElement(Panel2 screen, ModeProperty property,
                             float x, float y, float width, float height) {
        super(screen, property, x, y, width, height);
        this.option = property;
    }

    @Override
    protected void renderPopup(ComboPopup popup) {
        float popupX = popup.getX();
        float popupY = popup.getY();
        float popupWidth = popup.getWidth();

        AnimationHelper.Animator animator = getToggleAnimator().getAnimator();
        float openProgress = animator.getValue();
        // Progress 0 to 1 scales to alpha 0 to 255; 0.5 gives alpha 127 and an arrow angle of 270.
        int textAlpha = (int) (openProgress * 255.0F);
        drawPopupBackground(
                popupX,
                popupY,
                popupWidth,
                popup.getHeight()
        );
        float indicatorAngle = 180.0F + openProgress * 180.0F;
        // opaque black
        ModuleButton.drawArrow(
                popupX + popupWidth - 4.0F,
                popupY + 4.5F,
                indicatorAngle,
                -16777216,
                1.0F
        );
        beginClip(popupX, popupY, popupWidth, popup.getHeight());
        float itemOffsetY = 2.5F;
        for (String mode : option.getModes()) {
            boolean isSelected = option.getValue().equals(mode);
            // The selected mode is always drawn at full alpha, and the others only while the
            // animator is active. Rows advance only when drawn, so with the animator inactive the
            // selected mode takes the first row whatever its index.
            if (isSelected || animator.isActive()) {
                int textColor = isSelected ? 255 : textAlpha;

                AnimationHelper.DrawHelper.drawText(
                        this,
                        mc.listFont,
                        mode,
                        popupX + 2.0F,
                        popupY + itemOffsetY,
                        0,
                        textColor
                );

                itemOffsetY += 10.0F;
            }
        }

        endClip();
    }

    @Override
    protected void handlePopupInput(GuiContext screen, ComboPopup popup,
                                    float originalX, float originalY,
                                    int mouseX, int mouseY) {
        // Clicks are ignored while the animator is inactive.
        if (!getToggleAnimator().getAnimator().isActive()) {
            return;
        }

        float itemY = originalY;
        float popupWidth = popup.getWidth();

        // Row i starts at originalY + 10*i. A row under the mouse that no other widget covers sets
        // the mode and stops the loop. Every row passed before it calls setToggled(false), so a
        // hit on the first row is the only selection that skips that call.
        for (String mode : option.getModes()) {
            boolean isMouseOverOtherElement = screen.isCoveredByOther(
                    getParent(), mouseX, mouseY);

            if (!isMouseOverOtherElement && isInsideArea(originalX, itemY, popupWidth, mouseX, mouseY)) {
                option.setValue(mode, true);
                break;
            }

            setToggled(false);
            itemY += 10.0F;
        }
    }
}
