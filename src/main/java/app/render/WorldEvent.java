/*
 * Immutable event carrying one ItemStack, set at construction and returned by getWorld.
 */
package app.render;

public class WorldEvent extends Event
{
    private final ItemStack world;

    public WorldEvent(ItemStack world)
    {
        this.world = world;
    }

    public ItemStack getWorld()
    {
        return this.world;
    }
}
