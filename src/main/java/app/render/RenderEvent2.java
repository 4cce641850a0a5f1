/*
 * Event holding a PRE or POST phase, integer x, y and z coordinates and a ClickType target, all
 * set once in the constructor and read through getters.
 */
package app.render;

public class RenderEvent2 extends Event {
    private final Phase phase;
    private final int x, y, z;

    public RenderEvent2(Phase phase, int x, int y, int z, ClickType target) {
        this.phase = phase;
        this.x = x;
        this.y = y;
        this.z = z;
        this.target = target;
    }

    public Phase getPhase() {
        return phase;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public ClickType getTarget() {
        return target;
    }

    private final ClickType target;

    /**
     * Lets one event type be fired both before and after the action.
     */
    public enum Phase {
        PRE,
        POST
    }
}
