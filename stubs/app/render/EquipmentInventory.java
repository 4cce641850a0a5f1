// Stand-in for the game's inventory of a mount's equipment (host class missing from the first commit).
package app.render;

public class EquipmentInventory implements FurnaceTile {
    private final NonNullList<ItemStack> stacks;

    public EquipmentInventory(int size) {
        this.stacks = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    @Override
    public int getSizeInventory() {
        return this.stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return this.stacks.get(index);
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        this.stacks.set(index, stack);
    }
}
