// Stand-in for the game's player inventory: main, armour and off-hand stacks (host class missing from the first commit; also written PlayerInventory).
package app.render;

import java.util.Arrays;
import java.util.List;

public class Inventory implements FurnaceTile {
    public final NonNullList<ItemStack> mainInventory = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armorInventory = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offHandInventory = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(this.mainInventory, this.armorInventory, this.offHandInventory);
    public int currentItem;
    public AbstractPlayerEntity player;
    private ItemStack itemStack = ItemStack.EMPTY;
    private int inventoryVersion;

    public Inventory(AbstractPlayerEntity player) {
        this.player = player;
    }

    /** The name a container screen shows over the player's slots. */
    @Override
    public TextComponent getDisplayName() {
        return new TextComponentTranslation("container.inventory");
    }

    public static int getHotbarSize() {
        return 9;
    }

    public static boolean isHotbar(int index) {
        return index >= 0 && index < 9;
    }

    /** Same item, damage and tag. */
    public static boolean isSameItem(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (!a.getItem().getHasSubtypes() || a.getMetadata() == b.getMetadata()) && ItemStack.areItemStackTagsEqual(a, b);
    }

    public ItemStack getCurrentStack() {
        return isHotbar(this.currentItem) ? this.mainInventory.get(this.currentItem) : ItemStack.EMPTY;
    }

    public ItemStack getArmorStack(int index) {
        return this.armorInventory.get(index);
    }

    public boolean isEmpty() {
        for (NonNullList<ItemStack> list : this.allInventories) {
            for (ItemStack stack : list) {
                if (!stack.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getSizeInventory() {
        return this.mainInventory.size() + this.armorInventory.size() + this.offHandInventory.size();
    }

    @Override
    public ItemStack getStackInSlot(int index) {
        for (NonNullList<ItemStack> list : this.allInventories) {
            if (index < list.size()) {
                return list.get(index);
            }
            index -= list.size();
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void setInventorySlotContents(int index, ItemStack stack) {
        for (NonNullList<ItemStack> list : this.allInventories) {
            if (index < list.size()) {
                list.set(index, stack);
                this.markDirty();
                return;
            }
            index -= list.size();
        }
    }

    public ItemStack decrStackSize(int index, int count) {
        ItemStack stack = this.getStackInSlot(index);
        if (stack.isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack split = stack.splitStack(count);
        if (stack.isEmpty()) {
            this.setInventorySlotContents(index, ItemStack.EMPTY);
        }
        this.markDirty();
        return split;
    }

    public ItemStack removeStackFromSlot(int index) {
        ItemStack stack = this.getStackInSlot(index);
        this.setInventorySlotContents(index, ItemStack.EMPTY);
        return stack;
    }

    public int getFirstEmptyStack() {
        for (int i = 0; i < this.mainInventory.size(); ++i) {
            if (this.mainInventory.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    public int getFirstEmptyHotbarSlot() {
        for (int i = 0; i < getHotbarSize(); ++i) {
            if (this.mainInventory.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /** The main slot holding a stack this one can merge into, the held slot first. */
    public int getSlotFor(ItemStack stack) {
        if (this.canMergeStacks(this.getCurrentStack(), stack)) {
            return this.currentItem;
        }
        for (int i = 0; i < this.mainInventory.size(); ++i) {
            if (this.canMergeStacks(this.mainInventory.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    private boolean canMergeStacks(ItemStack present, ItemStack stack) {
        return !present.isEmpty() && isSameItem(present, stack) && present.isStackable() && present.getCount() < present.getMaxStackSize();
    }

    /** The main slot holding an undamaged, unenchanted, unnamed stack of the same item. */
    public int findMatchingSlot(ItemStack stack) {
        for (int i = 0; i < this.mainInventory.size(); ++i) {
            ItemStack present = this.mainInventory.get(i);
            if (!present.isEmpty() && isSameItem(stack, present) && !present.isItemDamaged() && !present.isItemEnchanted() && !present.hasDisplayName()) {
                return i;
            }
        }
        return -1;
    }

    /** Merges the stack into the slot; what does not fit stays in the given stack. */
    public boolean add(int index, ItemStack stack) {
        if (stack.isEmpty() || index < 0) {
            return false;
        }
        ItemStack present = this.getStackInSlot(index);
        if (present.isEmpty()) {
            this.setInventorySlotContents(index, stack.copy());
            stack.setCount(0);
            return true;
        }
        if (!isSameItem(present, stack)) {
            return false;
        }
        int moved = Math.min(stack.getCount(), present.getMaxStackSize() - present.getCount());
        present.grow(moved);
        stack.shrink(moved);
        this.markDirty();
        return moved > 0;
    }

    public boolean addItemStackToInventory(ItemStack stack) {
        while (!stack.isEmpty()) {
            int slot = this.getSlotFor(stack);
            if (slot == -1) {
                slot = this.getFirstEmptyStack();
            }
            if (slot == -1 || !this.add(slot, stack)) {
                return false;
            }
        }
        return true;
    }

    public ItemStack getItemStack() {
        return this.itemStack;
    }

    public void setCursorStack(ItemStack stack) {
        this.itemStack = stack;
    }

    public void damageArmor(float damage) {
        int amount = Math.max(1, (int) (damage / 4.0F));
        for (ItemStack stack : this.armorInventory) {
            if (stack.getItem() instanceof ArmorItem) {
                stack.damageItem(amount, this.player);
            }
        }
    }

    public boolean canHarvestBlock(BlockState state) {
        return true;
    }

    public void decrementAnimations() {
    }

    public void dropAllItems() {
        for (NonNullList<ItemStack> list : this.allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                if (!list.get(i).isEmpty()) {
                    this.player.dropItemStack(list.get(i), true, false);
                    list.set(i, ItemStack.EMPTY);
                }
            }
        }
    }

    public void fillStackedContents(RecipeItemHelper helper, boolean living) {
        for (ItemStack stack : this.mainInventory) {
            helper.accountStack(stack);
        }
    }

    public NBTTagList writeToNBT(NBTTagList list) {
        for (int i = 0; i < this.mainInventory.size(); ++i) {
            this.writeSlot(list, i, this.mainInventory.get(i));
        }
        for (int i = 0; i < this.armorInventory.size(); ++i) {
            this.writeSlot(list, i + 100, this.armorInventory.get(i));
        }
        for (int i = 0; i < this.offHandInventory.size(); ++i) {
            this.writeSlot(list, i + 150, this.offHandInventory.get(i));
        }
        return list;
    }

    private void writeSlot(NBTTagList list, int slot, ItemStack stack) {
        if (!stack.isEmpty()) {
            CompoundTag compound = new CompoundTag();
            compound.setByte("Slot", (byte) slot);
            stack.writeToNBT(compound);
            list.add(compound);
        }
    }

    public void readFromNBT(NBTTagList list) {
        this.clear();
        for (int i = 0; i < list.tagCount(); ++i) {
            CompoundTag compound = list.getCompoundTagAt(i);
            int slot = compound.getByte("Slot") & 255;
            ItemStack stack = new ItemStack(compound);
            if (stack.isEmpty()) {
                continue;
            }
            if (slot < this.mainInventory.size()) {
                this.mainInventory.set(slot, stack);
            } else if (slot >= 100 && slot < this.armorInventory.size() + 100) {
                this.armorInventory.set(slot - 100, stack);
            } else if (slot >= 150 && slot < this.offHandInventory.size() + 150) {
                this.offHandInventory.set(slot - 150, stack);
            }
        }
    }

    @Override
    public void clear() {
        for (NonNullList<ItemStack> list : this.allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                list.set(i, ItemStack.EMPTY);
            }
        }
    }

    public void markDirty() {
        ++this.inventoryVersion;
    }

    public void refresh() {
    }

    public int getInventoryVersion() {
        return this.inventoryVersion;
    }
}
