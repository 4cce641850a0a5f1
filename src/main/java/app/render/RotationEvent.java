/*
 * Mutable event carrying a rotation (yaw and pitch, their raw copies and their previous values),
 * an x, y, z position and an on-ground flag, tagged with a PRE, POST or NOPARAMETERS phase.
 * Handlers may rewrite any of these values through the setters. The static yawChanged flag is
 * shared by all instances: the full constructor clears it, and setYaw and setRawYaw set it. It
 * therefore tells whether a yaw was altered since the last full construction.
 */
package app.render;

public class RotationEvent extends Event
{
    private final RotationEvent.RotationPhase phase;
    /**
     * Public, so it can also be changed without going through setPosY.
     */
    public double posY;
    private float yaw;
    private float pitch;
    private float rawYaw;
    private float rawPitch;
    private float lastYaw;
    private float lastPitch;
    private double posX;
    private double posZ;
    private boolean onGround;
    /**
     * Static, so one flag covers every instance; the pitch setters leave it untouched.
     */
    public static boolean yawChanged;

    public RotationEvent(RotationEvent.RotationPhase phase, float yaw, float pitch, float lastYaw, float lastPitch, double posX, double posY, double posZ, boolean onGround)
    {
        this.yaw = yaw;
        this.pitch = pitch;
        this.lastYaw = lastYaw;
        this.lastPitch = lastPitch;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.onGround = onGround;
        this.phase = phase;
        // The raw values start equal to the given yaw and pitch and only diverge when setRawYaw or
        // setRawPitch is called.
        this.rawYaw = yaw;
        this.rawPitch = pitch;
        yawChanged = false;
    }

    /**
     * Leaves every number at zero and onGround false, and does not reset yawChanged.
     */
    public RotationEvent(RotationEvent.RotationPhase phase)
    {
        this.phase = phase;
    }

    public RotationEvent.RotationPhase getPhase()
    {
        return this.phase;
    }

    public float getYaw()
    {
        return this.yaw;
    }

    public void setYaw(float yaw)
    {
        yawChanged = true;
        this.yaw = yaw;
    }

    public float getRawYaw()
    {
        return this.rawYaw;
    }

    public void setRawYaw(float rawYaw)
    {
        yawChanged = true;
        this.rawYaw = rawYaw;
    }

    public float getRawPitch()
    {
        return this.rawPitch;
    }

    public void setRawPitch(float rawPitch)
    {
        this.rawPitch = rawPitch;
    }

    public float getPitch()
    {
        return this.pitch;
    }

    public void setPitch(float pitch)
    {
        this.pitch = pitch;
    }

    public float getLastYaw()
    {
        return this.lastYaw;
    }

    public float getLastPitch()
    {
        return this.lastPitch;
    }

    public void setLastYaw(float lastYaw)
    {
        this.lastYaw = lastYaw;
    }

    public void setLastPitch(float lastPitch)
    {
        this.lastPitch = lastPitch;
    }

    public double getPosX()
    {
        return this.posX;
    }

    public void setPosX(double posX)
    {
        this.posX = posX;
    }

    public double getPosY()
    {
        return this.posY;
    }

    public void setPosY(double posY)
    {
        this.posY = posY;
    }

    public double getPosZ()
    {
        return this.posZ;
    }

    public void setPosZ(double posZ)
    {
        this.posZ = posZ;
    }

    public boolean isOnGround()
    {
        return this.onGround;
    }

    public void setOnGround(boolean onGround)
    {
        this.onGround = onGround;
    }

    public static enum RotationPhase {
        PRE,
        POST,
        NOPARAMETERS
    }
}
