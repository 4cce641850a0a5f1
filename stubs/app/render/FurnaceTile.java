// Stand-in for the game's item container interface (host class missing from the first commit; also written IInventory).
package app.render;

public interface FurnaceTile {
    int getSizeInventory();

    ItemStack getStackInSlot(int index);

    void setInventorySlotContents(int index, ItemStack stack);

    default int getSize() {
        return this.getSizeInventory();
    }

    default TextComponent getDisplayName() {
        return new ChatMessage2("");
    }

    default void clear() {
        for (int i = 0; i < this.getSizeInventory(); ++i) {
            this.setInventorySlotContents(i, ItemStack.EMPTY);
        }
    }
}
