package app.render;

/**
 * Size animation of a HUD component: width and height ease toward the targets given each frame.
 * While scrolling is set (an empty list) the velocity rises toward 255, and falls back to 0
 * otherwise; components use it as the alpha of their empty-list text.
 */
public class SmoothScroller {
    private final float speed;
    private float width;
    private float height;
    private float velocity;
    private boolean scrolling;

    public SmoothScroller(float speed) {
        this.speed = speed;
    }

    public void animateTo(float targetWidth, float targetHeight) {
        this.width = (float)Easing.easeOutInterp(this.width, targetWidth, this.speed);
        this.height = (float)Easing.easeOutInterp(this.height, targetHeight, this.speed);
        this.velocity = (float)Easing.easeOutInterp(this.velocity, this.scrolling ? 255.0 : 0.0, this.speed);
    }

    public float getWidth() {
        return this.width;
    }

    public float getHeight() {
        return this.height;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public float getVelocity() {
        return this.velocity;
    }
}
