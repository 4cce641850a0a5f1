/*
 * Event naming a single damage cause from the nested DamageType enum (fall, arrow or ender pearl),
 * fixed at construction.
 */
package app.render;

public class DamageTypeEvent extends Event
{
    private final DamageTypeEvent.DamageType type;

    public DamageTypeEvent(DamageTypeEvent.DamageType type)
    {
        this.type = type;
    }

    public DamageTypeEvent.DamageType getType()
    {
        return this.type;
    }

    public static enum DamageType {
        FALL,
        ARROW,
        ENDER_PEARL
    }
}
