/*
 * Immutable event for an interaction phase, PRE or POST, with the ItemStack and Hand2 involved.
 * getItemStack returns the field named world, and getHand returns the field named hitbox.
 */
package app.render;

public class InteractEvent extends Event
{
    private final InteractEvent.InteractPhase phase;
    private final ItemStack world;
    private final Hand2 hitbox;

    public InteractEvent(InteractEvent.InteractPhase phase, ItemStack world, Hand2 hitbox)
    {
        this.phase = phase;
        this.world = world;
        this.hitbox = hitbox;
    }

    public InteractEvent.InteractPhase getPhase()
    {
        return this.phase;
    }

    public ItemStack getItemStack()
    {
        return this.world;
    }

    public Hand2 getHand()
    {
        return this.hitbox;
    }

    public static enum InteractPhase {
        PRE,
        POST
    }
}
