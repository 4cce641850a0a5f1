/*
 * Event carrying four Vec3d values, a sneaking flag and an AxisAlignedBB, plus four public status
 * flags. The vectors, the sneaking flag and the box are fixed. The dispatched and consumed flags
 * come from the constructor. The cancelled2 and handled flags start false and change only through
 * cancel2 and markHandled or through direct field writes.
 */
package app.render;

public class SettingEvent extends Event
{
    private final Vec3d primary;
    private final Vec3d secondary;
    private final Vec3d tertiary;
    private final Vec3d quaternary;
    private final boolean sneaking;
    private final AxisAlignedBB item;
    /**
     * These flags are public, so any code can change them without the methods below; no getter
     * exists for consumed.
     */
    public boolean cancelled2;
    public boolean handled;
    public boolean dispatched;
    public boolean consumed;

    public SettingEvent(Vec3d primary, Vec3d secondary, Vec3d tertiary, Vec3d quaternary, boolean sneaking, boolean dispatched, boolean consumed, AxisAlignedBB item)
    {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.sneaking = sneaking;
        this.quaternary = quaternary;
        this.dispatched = dispatched;
        this.consumed = consumed;
        this.item = item;
    }

    /**
     * One-way: nothing in this class sets cancelled2 back to false.
     */
    public void cancel2()
    {
        this.cancelled2 = true;
    }

    /**
     * Likewise one-way; handled is never cleared here.
     */
    public void markHandled()
    {
        this.handled = true;
    }

    public boolean isCancelled2()
    {
        return this.cancelled2;
    }

    public AxisAlignedBB getItem()
    {
        return this.item;
    }

    public boolean isHandled()
    {
        return this.handled;
    }

    public boolean isDispatched()
    {
        return this.dispatched;
    }

    public boolean isSneaking()
    {
        return this.sneaking;
    }

    public Vec3d getPrimary()
    {
        return this.primary;
    }

    public Vec3d getSecondary()
    {
        return this.secondary;
    }

    public Vec3d getTertiary()
    {
        return this.tertiary;
    }

    public Vec3d getQuaternary()
    {
        return this.quaternary;
    }
}
