/*
 * Immutable snapshot of a movement: a PlayerMovement.MoveType plus x, y and z as doubles and yaw
 * and pitch as floats. All six values are set once in the constructor, so handlers can read the
 * move but cannot alter it through this event.
 */
package app.render;

public class MoveEvent extends Event
{
    private final PlayerMovement.MoveType type;
    private final double posX;
    private final double posY;
    private final double posZ;
    private final float yaw;
    private final float pitch;

    public MoveEvent(PlayerMovement.MoveType type, double posX, double posY, double posZ, float yaw, float pitch)
    {
        this.type = type;
        this.posX = posX;
        this.posY = posY;
        this.posZ = posZ;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public PlayerMovement.MoveType getType()
    {
        return this.type;
    }

    public double getPosX()
    {
        return this.posX;
    }

    public double getPosY()
    {
        return this.posY;
    }

    public double getPosZ()
    {
        return this.posZ;
    }

    public float getYaw()
    {
        return this.yaw;
    }

    public float getPitch()
    {
        return this.pitch;
    }
}
