// Stand-in for the game's container slot (host class missing from the first commit; also written Slot).
package app.render;

public class LivingEntity3 {
    public final FurnaceTile inventory;
    public final int slotIndex;
    public int slotNumber;
    public int xPos;
    public int yPos;

    public LivingEntity3(FurnaceTile inventory, int index, int xPosition, int yPosition) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.xPos = xPosition;
        this.yPos = yPosition;
    }

    public ItemStack getStack() {
        return this.inventory.getStackInSlot(this.slotIndex);
    }

    public boolean getHasStack() {
        return !this.getStack().isEmpty();
    }

    public void putStack(ItemStack stack) {
        this.inventory.setInventorySlotContents(this.slotIndex, stack);
    }

    public ItemStack decrStackSize(int amount) {
        ItemStack stack = this.getStack();
        ItemStack split = stack.splitStack(amount);
        if (stack.isEmpty()) {
            this.putStack(ItemStack.EMPTY);
        }
        return split;
    }

    public boolean isItemValid(ItemStack stack) {
        return true;
    }

    public int getItemStackLimit(ItemStack stack) {
        return stack.getMaxStackSize();
    }

    public boolean canTakeStack(AbstractPlayerEntity player) {
        return true;
    }

    public boolean canTake() {
        return true;
    }

    public boolean isEnabled() {
        return true;
    }

    public String getBackgroundName() {
        return null;
    }
}
