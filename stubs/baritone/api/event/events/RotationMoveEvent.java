// Stand-in for the path-finding bot's rotation-move event (a library no registry serves).
package baritone.api.event.events;

public class RotationMoveEvent {
    private final Type type;
    private final float yaw;

    public RotationMoveEvent(Type type, float yaw) {
        this.type = type;
        this.yaw = yaw;
    }

    public float getYaw() {
        return yaw;
    }

    public enum Type {
        MOTION_UPDATE
    }
}
