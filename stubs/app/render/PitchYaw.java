// Stand-in for the game's PitchYaw, a (pitch, yaw) pair (host class missing from the first commit).
package app.render;

public class PitchYaw {
    public final float pitch;
    public final float yaw;

    public PitchYaw(float pitch, float yaw) {
        this.pitch = pitch;
        this.yaw = yaw;
    }

    public EnumFacing getDirection() {
        return EnumFacing.byHorizontalIndex(MathHelper.floor(this.yaw * 4.0F / 360.0F + 0.5D) & 3);
    }
}
