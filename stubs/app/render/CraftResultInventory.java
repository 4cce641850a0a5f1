// Stand-in for the game's CraftResultInventory, the one-slot crafting output (host class missing from the first commit).
package app.render;

public class CraftResultInventory implements FurnaceTile {
    private ItemStack result = ItemStack.EMPTY;

    @Override
    public int getSizeInventory() {
        return 1;
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return this.result;
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        this.result = stack;
    }
}
