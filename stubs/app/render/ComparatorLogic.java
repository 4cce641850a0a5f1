// Stand-in for the game's container (menu) of slots (host class missing from the first commit; also written Container).
package app.render;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class ComparatorLogic {
    public final List<LivingEntity3> inventorySlots = new ArrayList<>();
    public int windowId;
    private String title = "";

    protected LivingEntity3 addSlotToContainer(LivingEntity3 slot) {
        slot.slotNumber = this.inventorySlots.size();
        this.inventorySlots.add(slot);
        return slot;
    }

    /** The player inventory's 27 main slots and 9 hotbar slots, laid out from the given corner. */
    protected void addPlayerSlots(FurnaceTile inventory, int left, int top) {
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.addSlotToContainer(new LivingEntity3(inventory, col + row * 9 + 9, left + col * 18, top + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.addSlotToContainer(new LivingEntity3(inventory, col, left + col * 18, top + 58));
        }
    }

    public LivingEntity3 getSlot(int index) {
        return this.inventorySlots.get(index);
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean canInteractWith(AbstractPlayerEntity player) {
        return true;
    }

    public boolean canDragIntoSlot(LivingEntity3 slot) {
        return true;
    }

    public boolean canMergeSlot(ItemStack stack, LivingEntity3 slot) {
        return true;
    }

    public void onContainerClosed(AbstractPlayerEntity player) {
        Inventory inventory = player.inventory;
        if (!inventory.getItemStack().isEmpty()) {
            player.dropItem(inventory.getItemStack(), false);
            inventory.setCursorStack(ItemStack.EMPTY);
        }
    }

    /** Shift-click: moves the slot's stack between the container's own slots and the player's. */
    public ItemStack transferStackInSlot(AbstractPlayerEntity player, int index) {
        LivingEntity3 slot = this.inventorySlots.get(index);
        if (!slot.getHasStack()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getStack();
        ItemStack before = stack.copy();
        boolean fromPlayer = slot.inventory == player.inventory;
        for (LivingEntity3 target : this.inventorySlots) {
            if (stack.isEmpty()) {
                break;
            }
            if (target == slot || (target.inventory == player.inventory) == fromPlayer || !target.isItemValid(stack)) {
                continue;
            }
            ItemStack present = target.getStack();
            if (present.isEmpty()) {
                target.putStack(stack.splitStack(Math.min(stack.getCount(), target.getItemStackLimit(stack))));
            } else if (Inventory.isSameItem(present, stack)) {
                int moved = Math.min(stack.getCount(), present.getMaxStackSize() - present.getCount());
                present.grow(moved);
                stack.shrink(moved);
            }
        }
        slot.putStack(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return stack.getCount() == before.getCount() ? ItemStack.EMPTY : before;
    }

    /** Carries out a slot click on this container for the player, moving real stacks. */
    public ItemStack slotClick(int slotId, int button, ClickType type, AbstractPlayerEntity player) {
        Inventory inventory = player.inventory;
        ItemStack held = inventory.getItemStack();
        LivingEntity3 slot = slotId >= 0 && slotId < this.inventorySlots.size() ? this.inventorySlots.get(slotId) : null;
        switch (type) {
            case PICKUP:
                if (slot == null) {
                    if (slotId == -999 && !held.isEmpty()) {
                        player.dropItem(button == 0 ? held : held.splitStack(1), true);
                        if (button == 0 || held.isEmpty()) {
                            inventory.setCursorStack(ItemStack.EMPTY);
                        }
                    }
                    return ItemStack.EMPTY;
                }
                ItemStack present = slot.getStack();
                ItemStack result = present.copy();
                if (present.isEmpty()) {
                    if (!held.isEmpty() && slot.isItemValid(held)) {
                        int count = Math.min(button == 0 ? held.getCount() : 1, slot.getItemStackLimit(held));
                        slot.putStack(held.splitStack(count));
                        if (held.isEmpty()) {
                            inventory.setCursorStack(ItemStack.EMPTY);
                        }
                    }
                } else if (held.isEmpty()) {
                    int count = button == 0 ? present.getCount() : (present.getCount() + 1) / 2;
                    inventory.setCursorStack(slot.decrStackSize(count));
                } else if (Inventory.isSameItem(present, held) && slot.isItemValid(held)) {
                    int moved = Math.min(button == 0 ? held.getCount() : 1, present.getMaxStackSize() - present.getCount());
                    present.grow(moved);
                    held.shrink(moved);
                    if (held.isEmpty()) {
                        inventory.setCursorStack(ItemStack.EMPTY);
                    }
                } else if (slot.isItemValid(held)) {
                    slot.putStack(held);
                    inventory.setCursorStack(present);
                }
                return result;
            case QUICK_MOVE:
                return slot == null ? ItemStack.EMPTY : this.transferStackInSlot(player, slotId);
            case SWAP:
                if (slot != null && button >= 0 && button < 9) {
                    ItemStack hotbar = inventory.getStackInSlot(button);
                    inventory.setInventorySlotContents(button, slot.getStack());
                    slot.putStack(hotbar);
                }
                return ItemStack.EMPTY;
            case CLONE:
                if (slot != null && player.isCreative() && held.isEmpty() && slot.getHasStack()) {
                    ItemStack clone = slot.getStack().copy();
                    clone.setCount(clone.getMaxStackSize());
                    inventory.setCursorStack(clone);
                }
                return ItemStack.EMPTY;
            case THROW:
                if (slot != null && held.isEmpty() && slot.getHasStack()) {
                    player.dropItem(slot.decrStackSize(button == 0 ? 1 : slot.getStack().getCount()), true);
                }
                return ItemStack.EMPTY;
            case PICKUP_ALL:
                if (slot != null && !held.isEmpty()) {
                    for (LivingEntity3 other : this.inventorySlots) {
                        if (held.getCount() >= held.getMaxStackSize()) {
                            break;
                        }
                        if (other.getHasStack() && Inventory.isSameItem(other.getStack(), held)) {
                            held.grow(other.decrStackSize(held.getMaxStackSize() - held.getCount()).getCount());
                        }
                    }
                }
                return ItemStack.EMPTY;
            default:
                return ItemStack.EMPTY;
        }
    }

    public static boolean canAddItemToSlot(LivingEntity3 slot, ItemStack stack, boolean stackSizeMatters) {
        boolean empty = slot == null || !slot.getHasStack();
        if (!empty && Inventory.isSameItem(stack, slot.getStack())) {
            return slot.getStack().getCount() + (stackSizeMatters ? 0 : stack.getCount()) <= stack.getMaxStackSize();
        }
        return empty;
    }

    /** Splits the dragged stack over the slots: evenly (mode 0), one each (mode 1) or a full stack (mode 2). */
    public static void computeStackSize(Set<LivingEntity3> dragSlots, int dragMode, ItemStack stack, int slotStackSize) {
        switch (dragMode) {
            case 0:
                stack.setCount(dragSlots.isEmpty() ? stack.getCount() : stack.getCount() / dragSlots.size());
                break;
            case 1:
                stack.setCount(1);
                break;
            case 2:
                stack.setCount(stack.getMaxStackSize());
                break;
        }
        stack.grow(slotStackSize);
    }

    public static int getQuickcraftHeader(int eventType, int dragMode) {
        return eventType & 3 | (dragMode & 3) << 2;
    }
}
