/*
 * Pressure-plate base that keeps its power level in its block state and re-reads it when an entity
 * touches an unpowered plate or a scheduled tick reaches a powered one. Both paths call
 * updateState. updateState asks the subclass for the current input power, writes and announces any
 * change, fires the activate or deactivate hook, and schedules another tick while power stays
 * above zero. Subclasses supply getPowerOutput, getInputPower, withPowerOutput and the two hooks.
 * The plate needs a supporting block below it, checked by hasSupport, and drops itself as an item
 * once that support is gone.
 */
package app.render;

import java.util.Random;

import javax.annotation.Nullable;

public abstract class AbstractPressurePlate extends Block {
    /**
     * The pressed shape is half the height of the unpressed one (1/32 against 1/16 of a block),
     * and both are inset 1/16 on each horizontal side.
     */
    protected static final AxisAlignedBB PRESSED_SHAPE = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.03125D, 0.9375D);
    protected static final AxisAlignedBB UNPRESSED_SHAPE = new AxisAlignedBB(0.0625D, 0.0D, 0.0625D, 0.9375D, 0.0625D, 0.9375D);
    protected static final AxisAlignedBB SUPPORT_SHAPE = new AxisAlignedBB(0.125D, 0.0D, 0.125D, 0.875D, 0.25D, 0.875D);

    protected AbstractPressurePlate(Block2 blockIn) {
        this(blockIn, blockIn.getMaterial());
    }

    protected AbstractPressurePlate(Block2 blockIn, MapColor mapColor) {
        super(blockIn, mapColor);
        this.setCreativeTab(CreativeTabs.REDSTONE);
        this.setTickRandomly(true);
    }

    @Override
    public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess source, BlockPos pos) {
        // Any power level above zero selects the pressed shape, so the outline drops as soon as
        // the plate is powered.
        return this.getPowerOutput(state) > 0 ? PRESSED_SHAPE : UNPRESSED_SHAPE;
    }

    @Override
    public int tickRate(World worldIn) {
        // While the plate is powered, updateState uses this 20-tick delay to schedule the next
        // updateTick.
        return 20;
    }

    @Override
    @Nullable
    public AxisAlignedBB getCollisionBoundingBox(BlockState blockState, IBlockAccess worldIn, BlockPos pos) {
        return NULL_AABB;
    }

    @Override
    public boolean isOpaque(BlockState blockState) {
        return false;
    }

    @Override
    public boolean isFullBlock(BlockState blockState) {
        return false;
    }

    @Override
    public boolean isPassable(IBlockAccess worldIn, BlockPos pos) {
        return true;
    }

    @Override
    public boolean canSpawnInBlock() {
        return true;
    }

    @Override
    public boolean canPlaceBlockAt(World worldIn, BlockPos pos) {
        // Placement looks only at the block directly below.
        return this.hasSupport(worldIn, pos.down());
    }

    @Override
    public void neighborChanged(BlockState blockState, World world, BlockPos blockPos, Block block, BlockPos blockPos2) {
        // Every neighbor change rechecks the support below. If it has gone, the plate drops as an
        // item and its position becomes air.
        if (!this.hasSupport(world, blockPos.down())) {
            this.dropBlockAsItem(world, blockPos, blockState, 0);
            world.setBlockToAir(blockPos);
        }

    }

    private boolean hasSupport(World worldIn, BlockPos pos) {
        // The block below counts as support if it has a comparator input override or is a
        // FenceBlock; its state is fetched separately for each test.
        return worldIn.getBlockState(pos).hasComparatorInputOverride() || worldIn.getBlockState(pos).getBlock() instanceof app.render.FenceBlock;
    }

    protected abstract int getPowerOutput(BlockState var1);

    protected abstract int getInputPower(World var1, BlockPos var2);

    protected abstract BlockState withPowerOutput(BlockState var1, int var2);

    @Override
    public void randomTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
        if (!worldIn.isRemote) {
            // Only a powered plate re-reads its input here; an unpowered plate waits for an entity
            // to touch it.
            int i = this.getPowerOutput(state);
            if (i > 0) {
                this.updateState(worldIn, pos, state, i);
            }
        }

    }

    @Override
    public void onEntityCollision(World worldIn, BlockPos pos, BlockState state, Entity entityIn) {
        if (!worldIn.isRemote) {
            int i = this.getPowerOutput(state);
            // Only an unpowered plate reacts to contact, because a powered plate already has a
            // scheduled tick and repeated contact would schedule extra ticks.
            if (i == 0) {
                this.updateState(worldIn, pos, state, i);
            }
        }

    }

    /**
     * Trace: oldRedstoneStrength 0 and input 15 store 15 with update flag 2, notify neighbors,
     * redraw, call onPlateActivated and schedule a tick 20 later. On that tick an input of 0
     * stores 0 and calls onPlateDeactivated, and no new tick is scheduled, so polling stops.
     */
    protected void updateState(World worldIn, BlockPos pos, BlockState state, int oldRedstoneStrength) {
        int i = this.getInputPower(worldIn, pos);
        boolean flag = oldRedstoneStrength > 0;
        boolean flag1 = i > 0;
        // The state is written and neighbors are notified only when the level changes; an
        // unchanged level skips all of it.
        if (oldRedstoneStrength != i) {
            state = this.withPowerOutput(state, i);
            worldIn.setBlockState(pos, state, 2);
            this.notifyNeighbors(worldIn, pos);
            worldIn.markBlockRangeForRenderUpdate(pos, pos);
        }

        if (!flag1 && flag) {
            this.onPlateDeactivated(worldIn, pos);
        } else if (flag1 && !flag) {
            this.onPlateActivated(worldIn, pos);
        }

        // Rescheduling only while input is positive keeps the plate polling until nothing presses
        // it.
        if (flag1) {
            worldIn.scheduleBlockTick(new BlockPos(pos), this, this.tickRate(worldIn));
        }

    }

    protected abstract void onPlateActivated(World var1, BlockPos var2);

    protected abstract void onPlateDeactivated(World var1, BlockPos var2);

    @Override
    public void breakBlock(World world, BlockPos blockPos, BlockState state) {
        // A powered plate that is broken notifies its neighbors so they stop using the power it
        // gave them.
        if (this.getPowerOutput(state) > 0) {
            this.notifyNeighbors(world, blockPos);
        }

        super.breakBlock(world, blockPos, state);
    }

    protected void notifyNeighbors(World worldIn, BlockPos pos) {
        // The neighbors of the block below are notified as well as the plate's own, since that
        // block can receive the plate's strong power.
        worldIn.notifyNeighborsOfStateChange(pos, this, false);
        worldIn.notifyNeighborsOfStateChange(pos.down(), this, false);
    }

    @Override
    public int getWeakPower(BlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        return this.getPowerOutput(blockState);
    }

    @Override
    public int getStrongPower(BlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
        // Strong power is given only when side is UP and is 0 for every other side, while weak
        // power returns the full level on every side.
        return side == EnumFacing.UP ? this.getPowerOutput(blockState) : 0;
    }

    @Override
    public boolean canProvidePower(BlockState blockState) {
        return true;
    }

    @Override
    public PushReaction getPushReaction(BlockState blockState) {
        // Pushing destroys the plate instead of moving it.
        return PushReaction.DESTROY;
    }

    @Override
    public BlockFaceShape getBlockFaceShape(IBlockAccess blockAccess, BlockState blockState, BlockPos blockPos, EnumFacing face) {
        return BlockFaceShape.UNDEFINED;
    }
}
