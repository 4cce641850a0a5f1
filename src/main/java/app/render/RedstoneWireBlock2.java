/*
 * Implements redstone dust. Its power level (0–15) is the only value kept in metadata, and the
 * four side connections are recomputed from neighbours by getActualState. updateSurroundingState
 * calls calculateWirePower, which derives a new level from the strongest non-wire source and the
 * levels of neighbouring wires. If the level changes, it writes the new state and queues this
 * position and its six neighbours in pendingUpdates. updateSurroundingState then drains that queue
 * with neighbour notifications, which can re-enter neighborChanged on nearby wires and spread the
 * change. The wiresGivePower flag is shared by all calls on this instance and turns its power
 * output off while indirect power is being read.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

public class RedstoneWireBlock2 extends Block {
    /**
     * Each side stores UP, SIDE or NONE. These are filled in by getActualState and are not kept in
     * metadata.
     */
    public static final EnumProperty<RedstoneWireBlock2.WireConnection> northConnection = EnumProperty.create("north", RedstoneWireBlock2.WireConnection.class);
    public static final EnumProperty<RedstoneWireBlock2.WireConnection> eastConnection = EnumProperty.create("east", RedstoneWireBlock2.WireConnection.class);
    public static final EnumProperty<RedstoneWireBlock2.WireConnection> southConnection = EnumProperty.create("south", RedstoneWireBlock2.WireConnection.class);
    public static final EnumProperty<RedstoneWireBlock2.WireConnection> westConnection = EnumProperty.create("west", RedstoneWireBlock2.WireConnection.class);
    /**
     * Power level 0 to 15, the only property that getMetaFromState and getStateFromMeta carry.
     */
    public static final IntegerProperty powerLevel = IntegerProperty.create("power", 0, 15);
    /**
     * Indexed by the 4-bit mask from getConnectionMask. Every box is 1/16 high with a centre from
     * 0.1875 to 0.8125. Bit 1 stretches it to z=1, bit 2 to x=0, bit 4 to z=0 and bit 8 to x=1, so
     * mask 0 is the bare centre dot and mask 15 covers the whole block.
     */
    protected static final AxisAlignedBB[] shapes = new AxisAlignedBB[]{
            new AxisAlignedBB(0.1875, 0.0D, 0.1875D, 0.8125D, 0.0625D, 0.8125D),
            new AxisAlignedBB(0.1875, 0.0D, 0.1875D, 0.8125D, 0.0625D, 1.0D),
            new AxisAlignedBB(0.0D, 0.0D, 0.1875D, 0.8125D, 0.0625D, 0.8125D),
            new AxisAlignedBB(0.0D, 0.0D, 0.1875D, 0.8125D, 0.0625D, 1.0D),
            new AxisAlignedBB(0.1875, 0.0D, 0.0D, 0.8125D, 0.0625D, 0.8125D),
            new AxisAlignedBB(0.1875, 0.0D, 0.0D, 0.8125D, 0.0625D, 1.0D),
            new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.8125D, 0.0625D, 0.8125D),
            new AxisAlignedBB(0.0D, 0.0D, 0.0D, 0.8125D, 0.0625D, 1.0D),
            new AxisAlignedBB(0.1875, 0.0D, 0.1875D, 1.0D, 0.0625D, 0.8125D),
            new AxisAlignedBB(0.1875, 0.0D, 0.1875D, 1.0D, 0.0625D, 1.0D),
            new AxisAlignedBB(0.0D, 0.0D, 0.1875D, 1.0D, 0.0625D, 0.8125D),
            new AxisAlignedBB(0.0D, 0.0D, 0.1875D, 1.0D, 0.0625D, 1.0D),
            new AxisAlignedBB(0.1875, 0.0D, 0.0D, 1.0D, 0.0625D, 0.8125D),
            new AxisAlignedBB(0.1875, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D),
            new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 0.8125D),
            new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D)
    };
    /**
     * Switched off only around the getIndirectPower call in calculateWirePower. While it is false,
     * getStrongPower, getWeakPower and canProvidePower all report no power.
     */
    private boolean wiresGivePower = true;
    /**
     * A set, so a position queued by several recalculations is notified once. calculateWirePower
     * fills it and updateSurroundingState empties it.
     */
    private final Set<BlockPos> pendingUpdates = Sets.newHashSet();

    public RedstoneWireBlock2() {
        super(Block2.LADDER);
        // Starts with no connections and power 0.
        this.setDefaultState(blockState.getBaseState().withValue(northConnection, RedstoneWireBlock2.WireConnection.NONE).withValue(eastConnection, RedstoneWireBlock2.WireConnection.NONE).withValue(southConnection, RedstoneWireBlock2.WireConnection.NONE).withValue(westConnection, RedstoneWireBlock2.WireConnection.NONE).withValue(powerLevel, 0));
    }

    @Override
    public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess reader, BlockPos pos) {
        // Uses the actual state because the stored state's connections stay at their defaults.
        // Only power survives the metadata round trip.
        return shapes[getConnectionMask(state.getActualState(reader, pos))];
    }

    /**
     * Converts a Wire state (Up/Side/None) into a pretty bit mask.
     *
     * @param state State instance
     * @return The appropriate bit mask
     */
    private static int getConnectionMask(BlockState state) {
        int mask = 0;
        boolean north = state.getValue(northConnection) != RedstoneWireBlock2.WireConnection.NONE;
        boolean east = state.getValue(eastConnection) != RedstoneWireBlock2.WireConnection.NONE;
        boolean south = state.getValue(southConnection) != RedstoneWireBlock2.WireConnection.NONE;
        boolean west = state.getValue(westConnection) != RedstoneWireBlock2.WireConnection.NONE;
        // A side is set when it is connected, or when the opposite side is the only connection, so
        // a wire with one link is drawn straight through. For example, only north connected sets
        // both the north and south bits, and no connections leaves mask 0.
        if (north || south && !(north || east || west)) {
            mask |= 1 << EnumFacing.NORTH.getHorizontalIndex();
        }

        if (east || west && !(north || east || south)) {
            mask |= 1 << EnumFacing.EAST.getHorizontalIndex();
        }

        if (south || north && !(east || south || west)) {
            mask |= 1 << EnumFacing.SOUTH.getHorizontalIndex();
        }

        if (west || east && !(north || south || west)) {
            mask |= 1 << EnumFacing.WEST.getHorizontalIndex();
        }
        return mask;
    }

    @Override
    public BlockState getActualState(BlockState state, IBlockAccess reader, BlockPos pos) {
        // Computes every side from the live neighbours and keeps the stored power level.
        return state.withValue(westConnection, getSideConnection(reader, pos, EnumFacing.WEST))
                .withValue(eastConnection, getSideConnection(reader, pos, EnumFacing.EAST))
                .withValue(northConnection, getSideConnection(reader, pos, EnumFacing.NORTH))
                .withValue(southConnection, getSideConnection(reader, pos, EnumFacing.SOUTH));
    }

    /**
     * Current wire connection calculation
     *
     * @param reader   Block Access
     * @param pos      Current position
     * @param facing   Direction
     * @return The appropriate connection state
     */
    private WireConnection getSideConnection(IBlockAccess reader, BlockPos pos, EnumFacing facing) {
        // Returns SIDE when the neighbour connects on that side, or when the neighbour is not a
        // normal cube and has a power source below it (the wire steps down). Otherwise it can
        // return a climb: this needs no normal cube above this wire, a neighbour that is top-solid
        // or glowstone, and a power source on top of the neighbour. The climb is UP against a
        // normal cube and SIDE otherwise. Every other case is NONE.
        BlockPos blockpos = pos.offset(facing);
        BlockState iblockstate = reader.getBlockState(pos.offset(facing));
        if (!canConnectToSide(reader.getBlockState(blockpos), facing) && (iblockstate.isNormalCube() || !isPowerSource(reader.getBlockState(blockpos.down())))) {
            if (!reader.getBlockState(pos.up()).isNormalCube() && (reader.getBlockState(blockpos).isTopSolid() || (reader.getBlockState(blockpos).getBlock() == Blocks.GLOWSTONE)) && isPowerSource(reader.getBlockState(blockpos.up()))) {
                return iblockstate.isNormalCube() ? WireConnection.UP : WireConnection.SIDE;
            } else {
                return WireConnection.NONE;
            }
        } else {
            return WireConnection.SIDE;
        }
    }

    @Override
    @Nullable
    public AxisAlignedBB getCollisionBoundingBox(BlockState state, IBlockAccess reader, BlockPos pos) {
        // No collision box, so entities pass through the wire.
        return NULL_AABB;
    }

    @Override
    public boolean isFullCube(BlockState state) {
        return false;
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        return false;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos) {
        // The wire needs a top-solid block or glowstone underneath. neighborChanged re-runs this
        // check to decide whether the wire drops.
        return world.getBlockState(pos.down()).isTopSolid() || world.getBlockState(pos.down()).getBlock() == Blocks.GLOWSTONE;
    }

    /**
     * Update current wire state and neighbors
     *
     * @param world World instance
     * @param pos   Current position
     * @param state Current state
     * @return Updated state
     */
    private BlockState updateSurroundingState(World world, BlockPos pos, BlockState state) {
        // The only caller of calculateWirePower, passing pos for both positions.
        BlockState state2 = calculateWirePower(world, pos, pos, state);

        // Copies the queue and clears it before notifying. Notifications can re-enter
        // updateSurroundingState, which adds to the same set, and changing a HashSet while
        // iterating it would throw ConcurrentModificationException.
        List<BlockPos> list = Lists.newArrayList(this.pendingUpdates);
        this.pendingUpdates.clear();

        for(BlockPos pos1 : list) {
            world.notifyNeighborsOfStateChange(pos1, this, false);
        }

        return state2;
    }

    /**
     * Recalculates the wire's power level and queues neighbour updates when it changes
     *
     * @param world World instance
     * @param pos   Current position
     * @param state Current state
     * @return Updated state
     */
    private BlockState calculateWirePower(World world, BlockPos pos, BlockPos pos2, BlockState state) {
        BlockState iblockstate = state;
        int newPower = state.getValue(powerLevel);
        int strongPower = 0;

        // Seeds the level with the wire at pos2 (this wire when pos2 equals pos). getMaxPowerFrom
        // leaves 0 if that block is not this wire.
        strongPower = getMaxPowerFrom(world, pos2, strongPower);
        // Wires must not count as sources while reading the indirect power
        this.wiresGivePower = false;
        int maxPower = world.getIndirectPower(pos);
        // Restored right away, so later power queries in the same update see the wire's real
        // output.
        this.wiresGivePower = true;

        // A non-wire source at least as strong as the seeded level replaces it.
        if (maxPower > 0 && maxPower > strongPower - 1) {
            strongPower = maxPower;
        }

        int newStrongPower = 0;

        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
            BlockPos pos3 = pos.offset(facing);
            // With pos2 equal to pos, as updateSurroundingState passes it, every horizontal
            // neighbour differs from pos2 in X or Z, so hasSame is false and each neighbour is
            // read.
            boolean hasSame = pos3.getX() == pos2.getX() && pos3.getZ() == pos2.getZ();
            if (!hasSame) {
                newStrongPower = this.getMaxPowerFrom(world, pos3, newStrongPower);
            }

            // When the neighbour is a normal cube and nothing solid sits above this wire, the wire
            // on top of that cube is read. Otherwise, for a non-cube neighbour, the wire one step
            // below it is read.
            if (world.getBlockState(pos3).isNormalCube() && !world.getBlockState(pos.up()).isNormalCube()) {
                if (!hasSame && pos.getY() >= pos2.getY()) {
                    newStrongPower = getMaxPowerFrom(world, pos3.up(), newStrongPower);
                }
            } else if (!world.getBlockState(pos3).isNormalCube() && !hasSame && pos.getY() <= pos2.getY()) {
                    newStrongPower = getMaxPowerFrom(world, pos3.down(), newStrongPower);
            }
        }

        // The neighbouring wires' maximum, minus one, wins if it exceeds the current level.
        // Otherwise the level drops by one, down to 0. For example, a neighbour at 15 next to this
        // wire at 0 gives 14, and a level of 5 with neighbours at 3 gives 4.
        if (newStrongPower > strongPower) {
            strongPower = newStrongPower - 1;
        } else if (strongPower > 0) {
            --strongPower;
        } else {
            strongPower = 0;
        }

        // The direct source level is applied again after the decay, so a source of 9 holds the
        // wire at 9 or more. With no source and a level of 0 it stays 0.
        if (maxPower > strongPower - 1) {
            strongPower = maxPower;
        }

        // The world and the queue are touched only when the level actually changes. This is what
        // stops the notification chain.
        if (newPower != strongPower) {
            state = state.withValue(powerLevel, Integer.valueOf(strongPower));
            // Writes with flag 2, and only when the world still holds exactly the state passed in.
            // The returned state carries the new level either way.
            if (world.getBlockState(pos) == iblockstate) {
                world.setBlockState(pos, state,  2);
            }

            // Queues this position and all six neighbours for notification by
            // updateSurroundingState.
            this.pendingUpdates.add(pos);

            for (EnumFacing facing1 : EnumFacing.values()) {
                this.pendingUpdates.add(pos.offset(facing1));
            }
        }

        return state;
    }

    /**
     * Update on-state to all connected blocks
     *
     * @param world World instance
     * @param pos   Current position
     */
    private void notifyWireNeighbors(World world, BlockPos pos) {
        // Does anything only if the block at pos is this wire. It then notifies that wire's
        // neighbours and their neighbours, a two-block reach.
        if (world.getBlockState(pos).getBlock() == this) {
            world.notifyNeighborsOfStateChange(pos, this, false);

            for (EnumFacing facing : EnumFacing.values()) {
                world.notifyNeighborsOfStateChange(pos.offset(facing), this, false);
            }
        }
    }

    /**
     * Called after placement to trigger state update calculation and neighbor updates
     *
     * @param world World instance
     * @param pos   Current position
     * @param state Current state
     */
    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        // Runs only when world.isRemote is false. Power is computed first, then the blocks above
        // and below are notified, followed by the flat neighbour wires and the wires one step up
        // onto or down beside each neighbour.
        if (!world.isRemote) {
            updateSurroundingState(world, pos, state);

            for (EnumFacing facing : EnumFacing.Plane.VERTICAL) {
                world.notifyNeighborsOfStateChange(pos.offset(facing), this, false);
            }

            for (EnumFacing facing1 : EnumFacing.Plane.HORIZONTAL) {
                this.notifyWireNeighbors(world, pos.offset(facing1));
            }

            for (EnumFacing facing2 : EnumFacing.Plane.HORIZONTAL) {
                BlockPos blockpos = pos.offset(facing2);

                // A cube neighbour can hold a wire on its top, and a non-cube neighbour may have
                // one below it, so the matching level is refreshed.
                if (world.getBlockState(blockpos).isNormalCube()) {
                    this.notifyWireNeighbors(world, blockpos.up());
                } else {
                    this.notifyWireNeighbors(world, blockpos.down());
                }
            }
        }
    }

    /**
     * Triggers power and neighbor updates when the wire is removed
     *
     * @param world World instance
     * @param pos   Current position
     * @param state Current state
     */
    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        // Calls super first, then notifies all six neighbours and recomputes power from the
        // removed state. The up and down wire refresh mirrors onBlockAdded so that connected wires
        // drain.
        super.breakBlock(world, pos, state);
        if (!world.isRemote) {
            for (EnumFacing facing : EnumFacing.values()) {
                world.notifyNeighborsOfStateChange(pos.offset(facing), this, false);
            }

            updateSurroundingState(world, pos, state);

            for (EnumFacing facing1 : EnumFacing.Plane.HORIZONTAL) {
                this.notifyWireNeighbors(world, pos.offset(facing1));
            }

            for (EnumFacing facing2 : EnumFacing.Plane.HORIZONTAL) {
                BlockPos blockpos = pos.offset(facing2);

                if (world.getBlockState(blockpos).isNormalCube()) {
                    this.notifyWireNeighbors(world, blockpos.up());
                } else {
                    this.notifyWireNeighbors(world, blockpos.down());
                }
            }
        }
    }

    /**
     * Get the higher of the given power and the power of the wire at pos
     *
     * @param world World instance
     * @param pos   Current position
     * @param power Current power level
     * @return Power level
     */
    private int getMaxPowerFrom(World world, BlockPos pos, int power) {
        // Returns the given power unchanged unless the block at pos is this wire. Otherwise it
        // returns the larger of the two values.
        if (world.getBlockState(pos).getBlock() != this)
            return power;

        int pow2 = world.getBlockState(pos).getValue(powerLevel);
        return pow2 > power ? pow2 : power;
    }

    @Override
    public void neighborChanged(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
        if (!world.isRemote) {
            // Any neighbour change re-checks support. A wire that still has support recalculates
            // its power.
            if (this.canPlaceBlockAt(world, pos)) {
                this.updateSurroundingState(world, pos, state);
            } else {
                // Drops the redstone item and clears the position when the block below no longer
                // supports the wire.
                dropBlockAsItem(world, pos, state, 0);
                world.setBlockToAir(pos);
            }
        }
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Items.REDSTONE;
    }

    @Override
    public int getStrongPower(BlockState state, IBlockAccess reader, BlockPos pos, EnumFacing side) {
        // Strong output equals the weak output while wires give power, and is 0 while they are
        // switched off.
        return !this.wiresGivePower ? 0 : state.getWeakPower(reader, pos, side);
    }

    @Override
    public int getWeakPower(BlockState state, IBlockAccess reader, BlockPos pos, EnumFacing side) {
        if (!this.wiresGivePower) {
            return 0;
        }
        // An unpowered wire, or one switched off, gives nothing on any side.
        int power = state.getValue(powerLevel);
        if (power == 0) {
            return 0;
        }
        // The UP side always receives the full level.
        if (side == EnumFacing.UP) {
            return power;
        }
        // Collects the horizontal directions this wire links to, using the same tests as
        // canConnectTo.
        EnumSet<EnumFacing> sides = EnumSet.noneOf(EnumFacing.class);
        for (EnumFacing facing : EnumFacing.Plane.HORIZONTAL) {
            if (canConnectTo(reader, pos, facing)) {
                sides.add(facing);
            }
        }

        // A wire with no connections powers all four horizontal sides.
        if (side.getAxis().isHorizontal() && sides.isEmpty()) {
            return power;
        }

        // Otherwise a side gets power only if it is connected and neither perpendicular side is.
        // For example, a straight north-south wire powers NORTH, while a wire linked north and
        // east gives NORTH 0 because EAST is NORTH rotated clockwise.
        return sides.contains(side) && !sides.contains(side.rotateY()) && !sides.contains(side.rotateYCCW()) ? power : 0;
    }

    private boolean canConnectTo(IBlockAccess reader, BlockPos pos, EnumFacing side) {
        BlockPos blockpos = pos.offset(side);
        BlockState iblockstate = reader.getBlockState(blockpos);
        boolean flag = iblockstate.isNormalCube();
        boolean flag1 = reader.getBlockState(pos.up()).isNormalCube();
        // Links to a wire on top of a neighbouring cube when nothing solid is above this wire, to
        // blocks that accept a connection on that side, to a powered repeater whose FACING equals
        // the side, and to a wire below a non-cube neighbour.
        if (!flag1 && flag && isPowerSourceAt(reader, blockpos.up())) {
            return true;
        } else if (canConnectToSide(iblockstate, side)) {
            return true;
        } else if (iblockstate.getBlock() == Blocks.POWERED_REPEATER && iblockstate.getValue(RedstoneDiodeBlock.FACING) == side) {
            return true;
        } else {
            return !flag && isPowerSourceAt(reader, blockpos.down());
        }
    }

    protected static boolean isPowerSourceAt(IBlockAccess reader, BlockPos pos) {
        return isPowerSource(reader.getBlockState(pos));
    }

    protected static boolean isPowerSource(BlockState state) {
        // With a null side, only a Blocks.REDSTONE_WIRE state passes. The repeater and observer
        // tests compare against side, and the last branch requires side to be non-null.
        return canConnectToSide(state, null);
    }

    protected static boolean canConnectToSide(BlockState state, @Nullable EnumFacing side) {
        if (state.getBlock() == Blocks.REDSTONE_WIRE) {
            return true;
        } else if (Blocks.UNPOWERED_REPEATER.isSameDiode(state)) {
            EnumFacing enumfacing = state.getValue(RepeaterBlock.FACING);
            return enumfacing == side || enumfacing.getOpposite() == side;
        } else if (Blocks.OBSERVER == state.getBlock()) {
            // An observer connects only on the side equal to its FACING.
            return side == state.getValue(DirectionalBlock.FACING);
        } else {
            // Any other block connects on any non-null side if it can provide power.
            return state.canProvidePower() && side != null;
        }
    }

    @Override
    public boolean canProvidePower(BlockState state) {
        // Follows the shared flag, so this wire is not a power provider while indirect power is
        // being read.
        return this.wiresGivePower;
    }

    public static int getRedstoneColor(int power) {
        // f maps power 0–15 onto 0–1, and red runs from 0.4 up to 1.0.
        float f = (float)power / 15.0F;
        float f1 = f * 0.6F + 0.4F;
        if (power == 0) {
            // Power 0 uses a darker red of 0.3, which gives (int)(0.3F·255) = 76.
            f1 = 0.3F;
        }
        float f2 = f * f * 0.7F - 0.5F;
        float f3 = f * f * 0.6F - 0.7F;
        // Green stays 0 until f² reaches 5/7, first at power 13. Blue is at most 1·0.6−0.7 = −0.1
        // before clamping, so it is 0 for every level.
        if (f2 < 0.0F) {
            f2 = 0.0F;
        }
        if (f3 < 0.0F) {
            f3 = 0.0F;
        }
        // Packs the channels into opaque ARGB, each clamped to 0–255. Power 0 gives 0xFF4C0000.
        return 0xff000000 | MathHelper.clamp((int)(f1 * 255.0F), 0, 255) << 16 | MathHelper.clamp((int)(f2 * 255.0F), 0, 255) << 8 | MathHelper.clamp((int)(f3 * 255.0F), 0, 255);
    }

    @Override
    public void randomDisplayTick(BlockState state, World world, BlockPos pos, Random rand) {
        int i = state.getValue(powerLevel);
        // Only a powered wire gives off particles. They sit 1/16 up and near the centre, within
        // 0.1 on x and z.
        if (i != 0) {
            double d0 = pos.getX() + 0.5D + ((double)rand.nextFloat() - 0.5D) * 0.2D;
            double d1 = pos.getY() + 0.0625F;
            double d2 = pos.getZ() + 0.5D + ((double)rand.nextFloat() - 0.5D) * 0.2D;
            float f = (float)i / 15.0F;
            // The same red, green and blue formula as getRedstoneColor, left unscaled and passed
            // as the particle's three speed arguments.
            float f1 = f * 0.6F + 0.4F;
            float f2 = Math.max(0.0F, f * f * 0.7F - 0.5F);
            float f3 = Math.max(0.0F, f * f * 0.6F - 0.7F);
            world.spawnParticle(EnumParticleTypes.REDSTONE, d0, d1, d2, f1, f2, f3);
        }
    }

    @Override
    public ItemStack getPickBlock(World world, BlockPos pos, BlockState state) {
        return new ItemStack(Items.REDSTONE);
    }

    @Override
    public BlockRenderLayer getRenderLayer() {
        return BlockRenderLayer.CUTOUT;
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getStateFromMeta(int meta) {
        // Metadata holds only the power level. Connections fall back to NONE here and come back
        // through getActualState.
        return this.getDefaultState().withValue(powerLevel, meta);
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int getMetaFromState(BlockState state) {
        return state.getValue(powerLevel);
    }


    @Override
    public BlockState withRotation(BlockState state, Rotation rot) {
        // Rotates the connections. For example, CLOCKWISE_90 moves the old west to north and the
        // old north to east, and CLOCKWISE_180 swaps opposite pairs. Power is untouched.
        switch(rot) {
            case CLOCKWISE_180:
                return state.withValue(northConnection, state.getValue(southConnection)).withValue(eastConnection, state.getValue(westConnection)).withValue(southConnection, state.getValue(northConnection)).withValue(westConnection, state.getValue(eastConnection));
            case COUNTERCLOCKWISE_90:
                return state.withValue(northConnection, state.getValue(eastConnection)).withValue(eastConnection, state.getValue(southConnection)).withValue(southConnection, state.getValue(westConnection)).withValue(westConnection, state.getValue(northConnection));
            case CLOCKWISE_90:
                return state.withValue(northConnection, state.getValue(westConnection)).withValue(eastConnection, state.getValue(northConnection)).withValue(southConnection, state.getValue(eastConnection)).withValue(westConnection, state.getValue(southConnection));
            default:
                return state;
        }
    }

    @Override
    public BlockState withMirror(BlockState state, Mirror mirrorIn) {
        // LEFT_RIGHT swaps north and south, FRONT_BACK swaps east and west, and any other value is
        // handed to super.
        switch(mirrorIn) {
            case LEFT_RIGHT:
                return state.withValue(northConnection, state.getValue(southConnection)).withValue(southConnection, state.getValue(northConnection));
            case FRONT_BACK:
                return state.withValue(eastConnection, state.getValue(westConnection)).withValue(westConnection, state.getValue(eastConnection));
            default:
                return super.withMirror(state, mirrorIn);
        }
    }

    @Override
    protected BlockStateContainer createBlockState() {
        // Registers the four connection properties and power. Every property read in this class
        // must be listed here.
        return new BlockStateContainer(this, northConnection, eastConnection, southConnection, westConnection, powerLevel);
    }

    @Override
    public BlockFaceShape getBlockFaceShape(IBlockAccess reader, BlockState state, BlockPos pos, EnumFacing side) {
        // No face offers solid attachment to other blocks.
        return BlockFaceShape.UNDEFINED;
    }

    /**
     * UP marks a wire that climbs the neighbour's face, SIDE a flat link, and NONE no link. The
     * labels are the serialized names.
     */
    enum WireConnection implements IStringSerializable {
        UP("up"),
        SIDE("side"),
        NONE("none");

        private final String label;

        WireConnection(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return this.getName();
        }

        @Override
        public String getName() {
            return this.label;
        }
    }
}
