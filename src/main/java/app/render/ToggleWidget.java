/*
 * Adds a right-click open/closed state to a widget, with an animator that eases toward 1 when open
 * and 0 when closed and is stepped on each update; subclasses turn that into an expanded height.
 */
package app.render;

public abstract class ToggleWidget extends Widget2 {
    private final AnimationHelper toggleAnim = new AnimationHelper(AnimationHelper.Animator.AnimationType.DYNAMIC, 0.5f);
    /**
     * Starts closed.
     */
    private boolean enabled;

    public ToggleWidget(float xPos, float yOffset, float width, float height) {
        super(xPos, yOffset, width, height);
    }

    @Override
    public void updateAnimations(GuiContext h, int mouseX, int mouseY) {
        super.updateAnimations(h, mouseX, mouseY);
        toggleAnim.getAnimator().setTargetState(isToggled());
    }

    @Override
    public boolean handleClick(GuiContext h, int mouseX, int mouseY, int mouseButton) {
        // Only the right button inside the bounds flips the state; left clicks return false here.
        if (mouseButton == 1 && getBounds().contains(mouseX, mouseY)) {
            setToggled(!isToggled());
            return true;
        }
        return false;
    }

    public abstract float getExpandedHeight(float itemHeight, float padding);

    public boolean isToggled() {
        return enabled;
    }

    public void setToggled(boolean enabled) {
        this.enabled = enabled;
    }

    public AnimationHelper getToggleAnimator() {
        return toggleAnim;
    }
}
