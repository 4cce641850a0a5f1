// Stand-in for the game's PlayerContainer, the player's own inventory screen container (host class missing from the first commit).
package app.render;

public class PlayerContainer extends ComparatorLogic {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    public final RecipeBookHost craftMatrix = new RecipeBookHost(this, 2, 2);
    public final CraftResultInventory craftResult = new CraftResultInventory();
    public final boolean isLocalWorld;
    private final AbstractPlayerEntity player;

    /** Slot 0 is the output, 1-4 the grid, 5-8 the armour (head first), 9-35 the main slots, 36-44 the hotbar, 45 the off hand. */
    public PlayerContainer(Inventory inventory, boolean localWorld, AbstractPlayerEntity player) {
        this.isLocalWorld = localWorld;
        this.player = player;
        // The output only gives; nothing can be put into it.
        this.addSlotToContainer(new LivingEntity3(this.craftResult, 0, 154, 28) {
            @Override
            public boolean isItemValid(ItemStack stack) {
                return false;
            }
        });
        for (int i = 0; i < 4; ++i) {
            this.addSlotToContainer(new LivingEntity3(this.craftMatrix, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        }
        for (int i = 0; i < 4; ++i) {
            EquipmentSlot armorSlot = ARMOR_SLOTS[i];
            this.addSlotToContainer(new LivingEntity3(inventory, 39 - i, 8, 8 + i * 18) {
                @Override
                public boolean isItemValid(ItemStack stack) {
                    return getEquipmentSlot(stack) == armorSlot;
                }

                @Override
                public int getItemStackLimit(ItemStack stack) {
                    return 1;
                }
            });
        }
        this.addPlayerSlots(inventory, 8, 84);
        this.addSlotToContainer(new LivingEntity3(inventory, 40, 77, 62));
    }

    /** The armour slot an item is worn in (the elytra on the chest, a head on the head), or null. */
    public static EquipmentSlot getEquipmentSlot(ItemStack stack) {
        Item item = stack.getItem();
        if (item instanceof ArmorItem) {
            return ((ArmorItem) item).getSlot();
        }
        if (item == Items.ELYTRA) {
            return EquipmentSlot.CHEST;
        }
        return item instanceof SkullItem ? EquipmentSlot.HEAD : null;
    }

    /**
     * Shift-click: what is worn, crafted or in the grid goes to the main slots and the hotbar; armour
     * from the inventory goes to its empty armour slot, else main slots and hotbar trade places.
     */
    @Override
    public ItemStack transferStackInSlot(AbstractPlayerEntity player, int index) {
        LivingEntity3 slot = this.inventorySlots.get(index);
        if (!slot.getHasStack()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getStack();
        ItemStack before = stack.copy();
        EquipmentSlot armorSlot = getEquipmentSlot(stack);
        if (index < 9) {
            this.mergeInto(stack, 9, 45);
        } else if (armorSlot != null && !this.inventorySlots.get(8 - armorSlot.getIndex()).getHasStack()) {
            this.mergeInto(stack, 8 - armorSlot.getIndex(), 9 - armorSlot.getIndex());
        } else if (index < 36) {
            this.mergeInto(stack, 36, 45);
        } else {
            this.mergeInto(stack, 9, 36);
        }
        slot.putStack(stack.isEmpty() ? ItemStack.EMPTY : stack);
        return stack.getCount() == before.getCount() ? ItemStack.EMPTY : before;
    }

    /** Merges into same stacks among the slots from start to end, then into the first empty ones. */
    private void mergeInto(ItemStack stack, int start, int end) {
        for (int i = start; i < end && !stack.isEmpty(); ++i) {
            ItemStack present = this.inventorySlots.get(i).getStack();
            if (!present.isEmpty() && Inventory.isSameItem(present, stack) && present.isStackable()) {
                int moved = Math.min(stack.getCount(), present.getMaxStackSize() - present.getCount());
                present.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = start; i < end && !stack.isEmpty(); ++i) {
            LivingEntity3 target = this.inventorySlots.get(i);
            if (!target.getHasStack() && target.isItemValid(stack)) {
                target.putStack(stack.splitStack(Math.min(stack.getCount(), target.getItemStackLimit(stack))));
            }
        }
    }
}
