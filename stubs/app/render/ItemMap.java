// Stand-in for the game's filled map item (host class missing from the first commit).
package app.render;

public class ItemMap extends Item {
    public static ItemStack rayTrace(World world, double worldX, double worldZ, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
        return new ItemStack(Items.FILLED_MAP);
    }

    public BakedItemModel getModel(ItemStack stack, World world) {
        return null;
    }
}
