// Stand-in for the game's basic inventory with a title: the own slots of a container window the server opens.
package app.render;

public class BasicInventory implements FurnaceTile {
    private final TextComponent title;
    private final NonNullList<ItemStack> stacks;

    public BasicInventory(TextComponent title, int size) {
        this.title = title;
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

    @Override
    public TextComponent getDisplayName() {
        return this.title;
    }
}
