/*
 * Base for a setting row inside a panel: tracks its offset within the parent, fades and scales
 * with whether its setting is enabled, and draws a tooltip while the right button is held over it.
 * Positions are derived on demand: getY lays out every visible sibling again, giving each a y
 * offset, before computing its own. Click acceptance here is a left-button check that subclasses
 * extend with their own actions.
 */
package app.render;

import java.util.Arrays;

import org.lwjgl.input.Mouse;

import app.render.AnimationHelper.DrawHelper;

public abstract class Widget2 implements Drawable, SettingProvider, Hoverable {
    private final float xPos;
    private final float width;
    private final float height;
    private final AnimationHelper fadeAnim = new AnimationHelper(AnimationHelper.Animator.AnimationType.DYNAMIC, 0.7f);
    private final AnimationHelper scaleAnim = new AnimationHelper(AnimationHelper.Animator.AnimationType.DYNAMIC, 0.7f);
    /**
     * Bounce-style animation for the tooltip, stepped in renderOverlay.
     */
    private final AnimationHelper tooltipAnim = new AnimationHelper(AnimationHelper.Animator.AnimationType.BOUNCE, 0.4f);

    public abstract Panel2 getParent();
    public abstract Rect getBounds();
    public abstract float getLayoutHeight();
    private float yOffset;
    private float scrollOffset;

    public Widget2(float xPos, float yOffset, float width, float height){
        this.xPos = xPos;
        this.yOffset = yOffset;
        this.width = width;
        this.height = height;
    }

    public void updateAnimations(GuiContext h, int mouseX, int mouseY) {
        boolean isEnabled = getSetting().isEnabled();
        fadeAnim.getAnimator().setTargetState(isEnabled);
        scaleAnim.getAnimator().setTargetState(isEnabled);
    }

    public void renderOverlay(GuiContext h, int mouseX, int mouseY) {
        drawTooltip(h, mouseX, mouseY);
    }

    public boolean handleClick(GuiContext h, int mouseX, int mouseY, int mouseButton) {
        // Widgets scrolled above the parent's top edge ignore clicks.
        if (isAboveParent()) return false;

        return mouseButton == 0;
    }

    public boolean handleRelease(int mouseX, int mouseY, int state) {
        return state == 0;
    }

    public void onFocusLost(GuiContext h, int mouseX, int mouseY) {}

    public void handleKeyTyped(char c, int i) {}

    public void onGuiClosed() {}

    public boolean isMouseOver(float mouseX, float mouseY, float height){
        return mouseX >= getX() && mouseX <= getX() + getWidth() &&
                mouseY >= getY() && mouseY <= getY() + height;
    }

    public float getX() {
        return getParent().getX() + xPos;
    }

    public float getY() {
        // Lays out all siblings on every call: starting 22 below the panel top, each visible
        // component gets the current offset and advances it by its child height, so this widget's
        // own offset is fresh when used below.
        int yOffset = 22;
        for (Widget2 component : getParent().getComponents()) {
            if (!component.isVisible())
                continue;
            component.setYOffset(yOffset);
            yOffset += getChildHeight(component);
        }

        // Shifts the row slightly while scaling in: scale 1 gives factor 1, scale 0 gives 0.97;
        // e.g. parent y 100, offset 22, no scroll, scale 0.5 yields 122 * 0.985 = 120.17.
        float animFactor = (0.97f + 0.03f * getScale());
        return (getParent().getY() + this.yOffset + scrollOffset) * animFactor;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getChildHeight(Widget2 component) {
        // When the parent animates, rows collapse with their fade; a 20-high row at alpha 0.5
        // takes 10.
        float scale = !getParent().isAnimated() ? 1.0f : component.getFadeAlpha();
        return (component.getLayoutHeight() + 0.0f) * scale;
    }

    public boolean isVisible(){
        // Disabled settings stay laid out until their fade reaches 0.
        return getSetting().isEnabled() || getFadeAlpha() > 0.0f;
    }

    public boolean isAboveParent() {
        // True when the hit area's top is less than 5 below the panel's top.
        return getBounds().getY() < getParent().getY() + 5.0f;
    }

    public int applyScale(int value) {
        // Truncates toward zero: 255 at scale 0.5 gives 127.
        return (int) (value * getScale());
    }

    public int applyAnimation(int value, AnimationHelper.Animator animator) {
        return (int) (value * animator.getValue());
    }

    public float getFadeAlpha() {
        return fadeAnim.getAnimator().getValue();
    }

    public float getScale() {
        return scaleAnim.getAnimator().getValue();
    }

    public float getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    private void drawTooltip(GuiContext h, int mouseX, int mouseY) {
        AnimationHelper.Animator anim = tooltipAnim.getAnimator();
        // Opens while the right button is held, the mouse is over the top part of the row (height
        // minus 10) and no other shown panel is under the mouse.
        anim.setTargetState(Mouse.isButtonDown(1) && isMouseOver(mouseX, mouseY, getHeight() - 10f) && !h.isCoveredByOther(getParent(), mouseX, mouseY));

        float animValue = anim.getValue();
        if (animValue <= 0) return;

        String tooltip = getSetting().getDescription();
        if (tooltip == null) return;

        ColorFontRenderer fontRenderer = mc.detailFont;
        // Width is the widest line plus 5; an empty tooltip string yields 5.
        float tooltipWidth = Arrays.stream(tooltip.split("\n"))
                .mapToInt(fontRenderer::getStringWidth)
                .max()
                .orElse(0) + 5;
        float tooltipHeight = fontRenderer.getStringHeight(tooltip) + 10f;
        float tooltipX = getX();
        float tooltipY = getY() - 5f;

        GlState.pushMatrix();
        // scale the tooltip around its center
        double invAnim = (1.0f - animValue);
        // Translating by (1 - a) times the center and then scaling by a keeps the center fixed: at
        // a = 0.5 the center c maps to 0.5c + 0.5c = c.
        GlState.translate(
                invAnim * (tooltipX + tooltipWidth / 2f),
                invAnim * (tooltipY + tooltipHeight / 2f),
                0.0);
        GlState.scale(animValue, animValue, animValue);

        // The box sits above the row with its bottom 5 above tooltipY, and the pointer is drawn
        // below it at the horizontal center.
        DrawHelper.drawRoundedRect(this, tooltipX, tooltipY - tooltipHeight - 5f, tooltipWidth, tooltipHeight, 2f, -1778384896, applyAnimation(200, anim));
        DrawHelper.drawLine(this, tooltipX + tooltipWidth / 2f, tooltipY - 3.25f, 2f, 180f, -1778384896, applyAnimation(200, anim));
        DrawHelper.drawTextNoShadow(this, fontRenderer, tooltip, tooltipX + 2f, tooltipY - tooltipHeight - 1f, -1, applyAnimation(255, anim));

        GlState.popMatrix();
    }


}
