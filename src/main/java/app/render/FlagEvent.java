/*
 * Event holding one boolean, set at construction or by setCancelled and read back through
 * isSprinting.
 */
package app.render;

public class FlagEvent extends Event
{
    private boolean cancelled3;

    public FlagEvent(boolean cancelled3)
    {
        this.cancelled3 = cancelled3;
    }

    public boolean isSprinting()
    {
        return this.cancelled3;
    }

    public void setCancelled(boolean cancelled3)
    {
        this.cancelled3 = cancelled3;
    }
}
