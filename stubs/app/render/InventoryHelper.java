// Stand-in for the game's InventoryHelper, which reads and writes a list of stacks as NBT (host class missing from the first commit).
package app.render;

public class InventoryHelper {
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> stacks, boolean saveEmpty) {
        NBTTagList list = new NBTTagList();
        for (int i = 0; i < stacks.size(); ++i) {
            if (!stacks.get(i).isEmpty()) {
                CompoundTag compound = new CompoundTag();
                compound.setByte("Slot", (byte) i);
                stacks.get(i).writeToNBT(compound);
                list.add(compound);
            }
        }
        if (!list.isEmpty() || saveEmpty) {
            tag.setTag("Items", list);
        }
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> stacks) {
        NBTTagList list = tag.getTagList("Items", 10);
        for (int i = 0; i < list.tagCount(); ++i) {
            CompoundTag compound = list.getCompoundTagAt(i);
            int slot = compound.getByte("Slot") & 255;
            if (slot < stacks.size()) {
                stacks.set(slot, new ItemStack(compound));
            }
        }
    }
}
