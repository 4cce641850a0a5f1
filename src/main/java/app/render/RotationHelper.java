package app.render;

/**
 * Keeps the rotation and position the local player last reported to the server.
 */
public class RotationHelper {
    public float yaw;
    public float pitch;
    public double x;
    public double y;
    public double z;

    public void apply(float yaw, float pitch, double x, double y, double z) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
