// Stand-in for the game's PitchYaw, a (pitch, yaw) pair (host class missing from the first commit).
package app.render;

public class PitchYaw {
    public final float pitch;
    public final float yaw;

    public PitchYaw(float pitch, float yaw) {
        this.pitch = pitch;
        this.yaw = yaw;
    }
}
