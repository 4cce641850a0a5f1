/*
 * Event carrying a mutable speed. It is obtained through withSpeed, which reuses one static
 * instance instead of creating a new event each time.
 */
package app.render;

public class MoveSpeedEvent extends Event
{
    private float speed;
    // Shared instance; every call of withSpeed overwrites its speed.
    private static final MoveSpeedEvent INSTANCE = new MoveSpeedEvent();

    /**
     * Callers must read or change the speed before the next withSpeed call replaces it.
     */
    public static MoveSpeedEvent withSpeed(float speed)
    {
        INSTANCE.speed = speed;
        return INSTANCE;
    }

    public float getSpeed()
    {
        return this.speed;
    }

    public void setSpeed(float speed)
    {
        this.speed = speed;
    }
}
