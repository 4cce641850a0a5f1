// Stand-in for the game's LockableTile, a block entity with an inventory of slots (host class missing from the first commit).
package app.render;

public class LockableTile extends TileEntity {
    private final NonNullList<ItemStack> stacks = NonNullList.withSize(9, ItemStack.EMPTY);

    public int getDispenseSlot() {
        for (int i = 0; i < this.stacks.size(); ++i) {
            if (!this.stacks.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    public ItemStack getStackInSlot(int index) {
        return this.stacks.get(index);
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        this.stacks.set(index, stack);
    }
}
