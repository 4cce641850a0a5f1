// Stand-in for the game's SidedInventory, a container with per-face access (host class missing from the first commit).
package app.render;

public interface SidedInventory extends FurnaceTile {
    int[] getSlotsForFace(EnumFacing side);

    boolean canInsertItem(int index, ItemStack stack, EnumFacing direction);

    boolean canExtractItem(int index, ItemStack stack, EnumFacing direction);
}
