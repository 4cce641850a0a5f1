// Stand-in for the game's crafting grid inventory (host class missing from the first commit; also written CraftingInventory).
package app.render;

public class RecipeBookHost implements FurnaceTile {
    private final NonNullList<ItemStack> stacks;
    private final int width;
    private final int height;
    private final ComparatorLogic container;

    public RecipeBookHost(ComparatorLogic container, int width, int height) {
        this.stacks = NonNullList.withSize(width * height, ItemStack.EMPTY);
        this.container = container;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public int getSizeInventory() {
        return this.stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        return index >= 0 && index < this.stacks.size() ? this.stacks.get(index) : ItemStack.EMPTY;
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        this.stacks.set(index, stack);
    }

    public ItemStack decrStackSize(int index, int count) {
        ItemStack stack = this.getStackInSlot(index);
        ItemStack split = stack.splitStack(count);
        if (stack.isEmpty()) {
            this.stacks.set(index, ItemStack.EMPTY);
        }
        return split;
    }

    /** Counts the grid's stacks into the helper. */
    public void initRecipeBook(RecipeItemHelper helper) {
        for (ItemStack stack : this.stacks) {
            helper.accountStack(stack);
        }
    }
}
