// Stand-in for the game's ender chest inventory of a player (host class missing from the first commit).
package app.render;

public class EnderChestInventory implements FurnaceTile {
    private final NonNullList<ItemStack> stacks = NonNullList.withSize(27, ItemStack.EMPTY);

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

    public void loadFromList(NBTTagList list) {
        this.clear();
        for (int i = 0; i < list.tagCount(); ++i) {
            CompoundTag compound = list.getCompoundTagAt(i);
            int slot = compound.getByte("Slot") & 255;
            if (slot < this.stacks.size()) {
                this.stacks.set(slot, new ItemStack(compound));
            }
        }
    }

    public NBTTagList saveToList() {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < this.stacks.size(); ++i) {
            if (!this.stacks.get(i).isEmpty()) {
                CompoundTag compound = new CompoundTag();
                compound.setByte("Slot", (byte) i);
                this.stacks.get(i).writeToNBT(compound);
                list.add(compound);
            }
        }
        return list;
    }
}
