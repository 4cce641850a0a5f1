/*
 * Mutable event carrying a Viewport and a partial-tick value; both are filled through setters and
 * stay null and 0 until set.
 */
package app.render;

public class RenderTickEvent extends Event {
    private Viewport stack;
    private float partialTicks;

    public Viewport getStack() {
        return this.stack;
    }

    public void setStack(Viewport stack) {
        this.stack = stack;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }

    public void setPartialTicks(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
