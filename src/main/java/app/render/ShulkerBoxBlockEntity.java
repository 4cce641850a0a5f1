/*
 * Keeps a 27-slot inventory and animates a lid that opens and closes, moving entities out of its
 * way. Opening and closing views change openCount, which is broadcast as block event 1.
 * receiveClientEvent turns that count into the OPENING or CLOSING state, and each tick
 * updateProgress steps openProgress by 0.1 through the AnimationState cycle. While the lid moves,
 * pushEntities shoves entities in its path along the block's facing. Items are saved under "Items"
 * unless a loot table is saved instead, every slot is open from every side, and other shulker
 * boxes are refused on insertion.
 */
package app.render;

import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public class ShulkerBoxBlockEntity extends TileEntityLockableLoot implements Tickable2, SidedInventory {
    private static final int[] SLOTS;
    private NonNullList<ItemStack> items;
    /**
     * Set by clear and read through isCleared.
     */
    private boolean cleared;
    private int openCount;
    private ShulkerBoxBlockEntity.AnimationState state;
    private float openProgress;
    private float lastOpenProgress;
    /**
     * Dye colour; when null, getLootTable2 fills it from the block type.
     */
    private EnumDyeColor lootTable2;
    /**
     * Read by canOpen.
     */
    private boolean forceEmptyCheck;

    public ShulkerBoxBlockEntity() {
        this(null);
    }

    /**
     * A null colour is resolved later from the block.
     */
    public ShulkerBoxBlockEntity(@Nullable EnumDyeColor lootTable2) {
        this.items = NonNullList.withSize(27, ItemStack.EMPTY);
        this.state = ShulkerBoxBlockEntity.AnimationState.CLOSED;
        this.lootTable2 = lootTable2;
    }

    @Override
    public void tick() {
        // updateProgress also pushes once on the tick the lid finishes opening, after which the
        // state is OPENED and this call no longer pushes.
        this.updateProgress();
        if (this.state == ShulkerBoxBlockEntity.AnimationState.OPENING || this.state == ShulkerBoxBlockEntity.AnimationState.CLOSING) {
            this.pushEntities();
        }

    }

    /**
     * Saves the old value for interpolation, then steps by 0.1 per tick, so a full open or close
     * takes about ten ticks; reaching an end clamps the value and switches to OPENED or CLOSED.
     */
    protected void updateProgress() {
        this.lastOpenProgress = this.openProgress;
        switch(this.state) {
            case CLOSED:
                this.openProgress = 0.0F;
                break;
            case OPENING:
                this.openProgress += 0.1F;
                if (this.openProgress >= 1.0F) {
                    // Pushes with the unclamped value, since getProgress(1.0F) reads openProgress
                    // directly.
                    this.pushEntities();
                    this.state = ShulkerBoxBlockEntity.AnimationState.OPENED;
                    this.openProgress = 1.0F;
                }
                break;
            case CLOSING:
                this.openProgress -= 0.1F;
                if (this.openProgress <= 0.0F) {
                    this.state = ShulkerBoxBlockEntity.AnimationState.CLOSED;
                    this.openProgress = 0.0F;
                }
                break;
            case OPENED:
                this.openProgress = 1.0F;
        }

    }

    public ShulkerBoxBlockEntity.AnimationState getAnimationState() {
        return this.state;
    }

    public AxisAlignedBB getOffsetFor(BlockState state) {
        return this.getOffsetForFacing(state.getValue(ShulkerBoxBlock.FACING));
    }

    /**
     * Full block extended along facing by half the progress at partial tick 1, which equals
     * openProgress; when fully open that is half a block beyond the face.
     */
    public AxisAlignedBB getOffsetForFacing(EnumFacing facing) {
        return Block.FULL_BLOCK_AABB.expand(0.5F * this.getProgress(1.0F) * facing.getXOffset(), 0.5F * this.getProgress(1.0F) * facing.getYOffset(), 0.5F * this.getProgress(1.0F) * facing.getZOffset());
    }

    /**
     * Trims one block off the side opposite facing, leaving only the region past the block face
     * that the lid occupies.
     */
    private AxisAlignedBB getOpposedOffset(EnumFacing facing) {
        EnumFacing enumfacing = facing.getOpposite();
        return this.getOffsetForFacing(facing).contract(enumfacing.getXOffset(), enumfacing.getYOffset(), enumfacing.getZOffset());
    }

    /**
     * Does nothing if the block here is no longer a shulker box. Each entity that does not ignore
     * pushes is moved along facing until its near face clears the region's far face, plus 0.01.
     * Only the facing axis gets a non-zero distance; e.g. facing UP with the region top at y 65.5
     * and the entity's bottom at 65.2 moves it up 0.31.
     */
    private void pushEntities() {
        BlockState iblockstate = this.world.getBlockState(this.getPos());
        if (iblockstate.getBlock() instanceof ShulkerBoxBlock) {
            EnumFacing facing = iblockstate.getValue(ShulkerBoxBlock.FACING);
            AxisAlignedBB axisalignedbb = this.getOpposedOffset(facing).offsetByPos(this.pos);
            List list = this.world.getEntitiesWithinAABBExcludingEntity(null, axisalignedbb);
            if (!list.isEmpty()) {
                for(int i = 0; i < list.size(); ++i) {
                    Entity entity = (Entity)list.get(i);
                    if (entity.getPushReaction() != PushReaction.IGNORE) {
                        double d0 = 0.0D;
                        double d1 = 0.0D;
                        double d2 = 0.0D;
                        AxisAlignedBB axisalignedbb1 = entity.getBoundingBox();
                        switch(facing.getAxis()) {
                            case X:
                                if (facing.getAxisDirection() == EnumFacing.AxisDirection.POSITIVE) {
                                    d0 = axisalignedbb.maxX - axisalignedbb1.minX;
                                } else {
                                    d0 = axisalignedbb1.maxX - axisalignedbb.minX;
                                }

                                d0 += 0.01D;
                                break;
                            case Y:
                                if (facing.getAxisDirection() == EnumFacing.AxisDirection.POSITIVE) {
                                    d1 = axisalignedbb.maxY - axisalignedbb1.minY;
                                } else {
                                    d1 = axisalignedbb1.maxY - axisalignedbb.minY;
                                }

                                d1 += 0.01D;
                                break;
                            case Z:
                                if (facing.getAxisDirection() == EnumFacing.AxisDirection.POSITIVE) {
                                    d2 = axisalignedbb.maxZ - axisalignedbb1.minZ;
                                } else {
                                    d2 = axisalignedbb1.maxZ - axisalignedbb.minZ;
                                }

                                d2 += 0.01D;
                        }

                        entity.move(EntityType.SHULKER_BOX, d0 * facing.getXOffset(), d1 * facing.getYOffset(), d2 * facing.getZOffset());
                    }
                }

            }
        }
    }

    @Override
    public int getSizeInventory() {
        return this.items.size();
    }

    @Override
    public int getInventoryStackLimit() {
        return 64;
    }

    /**
     * Event 1 carries the viewer count: 0 starts closing, 1 starts opening, and higher counts only
     * update openCount, leaving the animation unchanged; other ids go to the superclass.
     */
    @Override
    public boolean receiveClientEvent(int id, int type) {
        if (id == 1) {
            this.openCount = type;
            if (type == 0) {
                this.state = ShulkerBoxBlockEntity.AnimationState.CLOSING;
            }

            if (type == 1) {
                this.state = ShulkerBoxBlockEntity.AnimationState.OPENING;
            }

            return true;
        } else {
            return super.receiveClientEvent(id, type);
        }
    }

    /**
     * Spectators neither count as viewers nor send events. A negative count is reset before
     * incrementing. The new count is broadcast each time, but the open sound plays only for the
     * first viewer.
     */
    @Override
    public void openInventory(AbstractPlayerEntity player) {
        if (!player.isSpectator()) {
            if (this.openCount < 0) {
                this.openCount = 0;
            }

            ++this.openCount;

            this.world.addBlockEvent(this.pos, this.getBlockType(), 1, this.openCount);

            if (this.openCount == 1) {
                this.world.playSound(null, this.pos, SoundEvents.SHULKER_BOX_OPEN, SoundCategory.BLOCKS, 0.5F, this.world.rand.nextFloat() * 0.1F + 0.9F);
            }
        }

    }

    /**
     * The count is broadcast on every close; the sound plays once no viewers remain, including
     * when the count drops below zero.
     */
    @Override
    public void closeInventory(AbstractPlayerEntity player) {
        if (!player.isSpectator()) {
            --this.openCount;
            this.world.addBlockEvent(this.pos, this.getBlockType(), 1, this.openCount);

            if (this.openCount <= 0) {
                this.world.playSound(null, this.pos, SoundEvents.SHULKER_BOX_CLOSE, SoundCategory.BLOCKS, 0.5F, this.world.rand.nextFloat() * 0.1F + 0.9F);
            }
        }

    }

    @Override
    public ComparatorLogic createContainer(Inventory inventory, AbstractPlayerEntity player) {
        return new ChestContainer(inventory, this, player);
    }

    @Override
    public String getGuiID() {
        return "minecraft:shulker_box";
    }

    @Override
    public String getName() {
        return this.hasCustomName() ? this.customName : "container.shulkerBox";
    }

    public static void registerFixes(DataFixer fixer) {
        // Registers the "Items" list for item stack data fixing.
        fixer.registerWalker(DataFixTypes.BLOCK_ENTITY, new ItemStackDataLists(ShulkerBoxBlockEntity.class, new String[]{"Items"}));
    }

    @Override
    public void readFromNBT(CompoundTag compound) {
        super.readFromNBT(compound);
        this.readItems(compound);
    }

    @Override
    public CompoundTag writeToNBT(CompoundTag compound) {
        super.writeToNBT(compound);
        return this.writeItems(compound);
    }

    /**
     * Starts from a fresh empty list sized by getSizeInventory, so slots missing from the tag end
     * up empty; items load only when no loot table was read.
     */
    public void readItems(CompoundTag compound) {
        this.items = NonNullList.withSize(this.getSizeInventory(), ItemStack.EMPTY);
        if (!this.readLootTable(compound) && compound.hasKey("Items", 9)) {
            InventoryHelper.loadAllItems(compound, this.items);
        }

        if (compound.hasKey("CustomName", 8)) {
            this.customName = compound.getString("CustomName");
        }

    }

    /**
     * Items are written only when writeLootTable writes nothing; contents are added only if the
     * tag has no "Lock" key yet and hasContents is true.
     */
    public CompoundTag writeItems(CompoundTag compound) {
        if (!this.writeLootTable(compound)) {
            InventoryHelper.saveAllItems(compound, this.items, false);
        }

        if (this.hasCustomName()) {
            compound.putString("CustomName", this.customName);
        }

        if (!compound.hasKey("Lock") && this.hasContents()) {
            this.getContents().toNBT(compound);
        }

        return compound;
    }

    @Override
    protected NonNullList<ItemStack> getItems() {
        return this.items;
    }

    /**
     * Returns false at the first non-empty stack and true when every slot is empty.
     */
    @Override
    public boolean isEmpty() {
        Iterator iterator = this.items.iterator();

        ItemStack itemstack;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            itemstack = (ItemStack)iterator.next();
        } while(itemstack.isEmpty());

        return false;
    }

    @Override
    public int[] getSlotsForFace(EnumFacing side) {
        return SLOTS;
    }

    @Override
    public boolean canInsertItem(int index, ItemStack STACK, EnumFacing direction) {
        // Refuses any item whose block is a shulker box, for every slot and side; all other items
        // pass.
        return !(Block.getBlockFromItem(STACK.getItem()) instanceof ShulkerBoxBlock);
    }

    @Override
    public boolean canExtractItem(int index, ItemStack stack, EnumFacing side) {
        return true;
    }

    @Override
    public void clear() {
        // The flag is set before the superclass clears.
        this.cleared = true;
        super.clear();
    }

    public boolean isCleared() {
        return this.cleared;
    }

    /**
     * partialTicks is not clamped.
     */
    public float getProgress(float partialTicks) {
        return this.lastOpenProgress + (this.openProgress - this.lastOpenProgress) * partialTicks;
    }

    public EnumDyeColor getLootTable2() {
        if (this.lootTable2 == null) {
            this.lootTable2 = ShulkerBoxBlock.getVariant(this.getBlockType());
        }

        return this.lootTable2;
    }

    @Override
    @Nullable
    public BlockActionPacket getUpdatePacket() {
        // Update packet of type 10 carrying the full tag.
        return new BlockActionPacket(this.pos, 10, this.getUpdateTag());
    }

    public boolean isForceEmptyCheck() {
        return this.forceEmptyCheck;
    }

    public void setForceEmptyCheck(boolean forceEmptyCheck) {
        this.forceEmptyCheck = forceEmptyCheck;
    }

    /**
     * Opening is refused only when forceEmptyCheck is set and the box is empty, has no custom name
     * and has no loot table.
     */
    public boolean canOpen() {
        return !this.isForceEmptyCheck() || !this.isEmpty() || this.hasCustomName() || this.lootTable != null;
    }

    // Every slot is reachable from every side
    static {
        SLOTS = new int[27];

        // The update clause stores i, then increments it, so SLOTS ends as 0 through 26 and the
        // loop body stays empty.
        for(int i = 0; i < SLOTS.length; SLOTS[i] = i++) {
            ;
        }
    }

    /**
     * OPENING and CLOSING are entered only from receiveClientEvent; updateProgress then moves them
     * on to OPENED and CLOSED.
     */
    public static enum AnimationState {
        CLOSED,
        OPENING,
        OPENED,
        CLOSING;
    }
}
