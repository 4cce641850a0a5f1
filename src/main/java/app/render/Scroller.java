/*
 * Tracks a wheel-driven target scroll offset for a list and eases a displayed offset toward it
 * with a Tween.
 */
package app.render;

import org.lwjgl.input.Mouse;

public class Scroller {
    private final Tween animation;
    private float scrollOffset;
    private float animatedOffset;

    public Scroller(float animationSpeed) {
        this.animation = new Tween(animationSpeed);
    }

    public void update(boolean hovered, int itemListHeight, int height) {
        if (hovered) {
            int mouseWheel = Mouse.getDWheel();
            if (mouseWheel < 0) {
                // Each wheel direction moves the target by 15; scrolling down moves the content
                // up.
                scrollOffset -= 15.0F;
            } else if (mouseWheel > 0) {
                scrollOffset += 15.0F;
            }
        }

        // Bounds run from height minus list height up to 0: a 165-tall list in 113 allows -52 to
        // 0, and a list that fits allows only 0.
        scrollOffset = MathHelper.clamp(scrollOffset, Math.min(0, -itemListHeight + height), 0);
        animation.setTarget(scrollOffset);

        animation.update();
        animatedOffset = (float) animation.getCurrentValue();
    }

    public float getAnimatedOffset() {
        return animatedOffset;
    }
}
