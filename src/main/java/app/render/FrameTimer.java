package app.render;

/**
 * Time between rendered frames, read by animations: delta in milliseconds, tickDelta in game
 * ticks of 50 ms. update() is called once per frame.
 */
public class FrameTimer {
    private long lastFrame = System.nanoTime();
    public float delta;
    public float tickDelta;

    public void update() {
        long now = System.nanoTime();
        this.delta = (now - this.lastFrame) / 1_000_000.0F;
        this.tickDelta = this.delta / 50.0F;
        this.lastFrame = now;
    }
}
