// Stand-in for the game's ChestTileEntity, the chest's block entity (host class missing from the first commit).
package app.render;

public class ChestTileEntity extends TileEntity implements FurnaceTile {
    private final NonNullList<ItemStack> stacks = NonNullList.withSize(27, ItemStack.EMPTY);
    public ChestTileEntity northChest;
    public ChestTileEntity eastChest;
    public ChestTileEntity westChest;
    public ChestTileEntity southChest;
    public float lidAngle;
    public float prevLidAngle;
    public int playersUsing;
    private final ChestBlock.ChestType chestType;

    public ChestTileEntity(ChestBlock.ChestType chestType) {
        this.chestType = chestType;
    }

    public ChestBlock.ChestType getChestType() {
        return this.chestType;
    }

    public void findNeighbors() {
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
        return new ChatMessage2(LanguageSetup.translate("container.chest"));
    }
}
