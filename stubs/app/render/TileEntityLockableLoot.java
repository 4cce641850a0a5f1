// Stand-in for the game's TileEntityLockableLoot, the base of block entities with a loot-table inventory (host class missing from the first commit).
package app.render;

import javax.annotation.Nullable;

public abstract class TileEntityLockableLoot extends TileEntity {
    @Nullable
    protected String customName;
    @Nullable
    protected ResourceLocation lootTable;
    @Nullable
    private LockCode code;

    protected abstract NonNullList<ItemStack> getItems();

    public abstract String getName();

    public abstract String getGuiID();

    public abstract ComparatorLogic createContainer(Inventory inventory, AbstractPlayerEntity player);

    public abstract boolean isEmpty();

    public abstract int getInventoryStackLimit();

    public abstract void openInventory(AbstractPlayerEntity player);

    public abstract void closeInventory(AbstractPlayerEntity player);

    public ItemStack getStackInSlot(int index) {
        return this.getItems().get(index);
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        this.getItems().set(index, stack);
    }

    public boolean hasCustomName() {
        return this.customName != null && !this.customName.isEmpty();
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    protected boolean readLootTable(CompoundTag compound) {
        if (compound.hasKey("LootTable", 8)) {
            this.lootTable = new ResourceLocation(compound.getString("LootTable"));
            return true;
        }
        return false;
    }

    protected boolean writeLootTable(CompoundTag compound) {
        if (this.lootTable != null) {
            compound.setString("LootTable", this.lootTable.toString());
            return true;
        }
        return false;
    }

    public boolean hasContents() {
        return this.code != null && !this.code.isEmpty();
    }

    public LockCode getContents() {
        return this.code;
    }

    public void clear() {
        this.getItems().clear();
    }
}
