/*
 * Implements a redstone torch that turns off when the block behind it is powered and turns back on
 * when that power goes away. Lit and unlit instances are told apart by the lit flag.
 * neighborChanged schedules a tick when lit and powered agree, and updateTick then swaps the block
 * for Blocks.UNLIT_REDSTONE_TORCH or Blocks.REDSTONE_TORCH. Each turn-off is logged in a static
 * per-world list. Eight logged turn-offs at one position within the last 60 ticks make the torch
 * burn out, which stops it relighting until old records are pruned.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public class RedstoneTorchBlock extends TorchBlock {
    /**
     * Shared by every torch instance and keyed by World, so the lit and unlit variants read and
     * write the same records. checkBurnout creates each list lazily and updateTick prunes it.
     */
    private static final Map<World, List<RedstoneTorchBlock.BurnoutRecord>> burnoutHistory = Maps.newHashMap();
    private final boolean lit;

    /**
     * Optionally logs a turn-off at pos with the current world time, then counts the records for
     * that position and reports burnout once eight are found. With add=false it only tests, so a
     * torch sitting at seven records is not pushed over by the check itself.
     */
    private boolean checkBurnout(World world, BlockPos pos, boolean add) {
        if (!burnoutHistory.containsKey(world)) {
            burnoutHistory.put(world, Lists.newArrayList());
        }

        List<RedstoneTorchBlock.BurnoutRecord> burnoutList = burnoutHistory.get(world);
        if (add) {
            burnoutList.add(new RedstoneTorchBlock.BurnoutRecord(pos, world.getTotalWorldTime()));
        }

        int count = 0;

        for(int i = 0; i < burnoutList.size(); ++i) {
            RedstoneTorchBlock.BurnoutRecord record = burnoutList.get(i);
            if (record.pos.equals(pos)) {
                ++count;
                // Returns as soon as the eighth match appears. updateTick drops records older than
                // 60 ticks before calling this, so the count covers only the recent window.
                if (count >= 8) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * lit fixes which variant this instance is. Random ticking is switched on but randomTick does
     * nothing, and the null tab keeps the block off creative tabs.
     */
    protected RedstoneTorchBlock(boolean lit) {
        this.lit = lit;
        this.setTickRandomly(true);
        this.setCreativeTab((CreativeTabs)null);
    }

    /**
     * How many world ticks before ticking
     */
    @Override
    public int tickRate(World world) {
        // Delay in world ticks that neighborChanged uses when it schedules the state-flip tick.
        return 2;
    }

    /**
     * Called when this Block is added into the World.
     */
    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        // Notifies the neighbours of each adjacent block, so blocks two steps away also react to
        // the new power. An unlit torch gives no power and skips this.
        if (lit) {
            EnumFacing[] facings = EnumFacing.values();

            for (EnumFacing facing : facings) {
                world.notifyNeighborsOfStateChange(pos.offset(facing), this, false);
            }
        }

    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        // Runs the same two-step notification on removal, so anything powered through an adjacent
        // block sees the loss.
        if (lit) {
            EnumFacing[] facings = EnumFacing.values();

            for (EnumFacing facing : facings) {
                world.notifyNeighborsOfStateChange(pos.offset(facing), this, false);
            }
        }

    }

    /**
     * Should return a weak power to the side.
     */
    @Override
    public int getWeakPower(BlockState state, IBlockAccess reader, BlockPos pos, EnumFacing side) {
        // A lit torch returns full power 15 on every side except the one equal to its FACING. An
        // unlit torch returns 0 everywhere.
        return lit && state.getValue(RedstoneTorchBlock.FACING) != side ? 15 : 0;
    }

    private boolean isPowered(World world, BlockPos pos, BlockState state) {
        // Looks at the neighbour opposite FACING and asks the world whether that neighbour is
        // powered on side enumfacing.
        EnumFacing enumfacing = state.getValue(RedstoneTorchBlock.FACING).getOpposite();
        return world.isSidePowered(pos.offset(enumfacing), enumfacing);
    }

    /**
     * Performs a random tick on a block.
     */
    @Override
    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        boolean ispowered = isPowered(world, pos, state);
        // May be null when no turn-off has been logged in this world yet, which the loop condition
        // checks.
        List<RedstoneTorchBlock.BurnoutRecord> burnoutList = burnoutHistory.get(world);

        // Records are appended with the current time, so the list is oldest-first and pruning
        // stops at the first record no more than 60 ticks old. For example, at time 200 a record
        // from 139 is dropped and one from 140 is kept.
        while(burnoutList != null && !burnoutList.isEmpty() && world.getTotalWorldTime() - burnoutList.get(0).time > 60L) {
            burnoutList.remove(0);
        }

        if (lit) {
            if (ispowered) {
                // Replaces the block with the unlit torch, carrying FACING over, with flag 3
                // passed to setBlockState.
                world.setBlockState(pos, Blocks.UNLIT_REDSTONE_TORCH.getDefaultState().withValue(RedstoneTorchBlock.FACING, state.getValue(RedstoneTorchBlock.FACING)), 3);
                // Logs this turn-off. When it is the eighth inside the window, the torch plays the
                // burnout sound and puts out smoke.
                if (checkBurnout(world, pos, true)) {
                    world.playSound(null, pos, SoundEvents.BLOCK_REDSTONE_TORCH_BURNOUT, SoundCategory.BLOCKS, 0.5F, 2.6F + (world.rand.nextFloat() - world.rand.nextFloat()) * 0.8F);

                    for(int i = 0; i < 5; ++i) {
                        // Each coordinate lands in [0.2, 0.8) of the block, which keeps the smoke
                        // inside the torch's cell.
                        double x = pos.getX() + random.nextDouble() * 0.6D + 0.2D;
                        double y = pos.getY() + random.nextDouble() * 0.6D + 0.2D;
                        double z = pos.getZ() + random.nextDouble() * 0.6D + 0.2D;
                        world.spawnParticle(EnumParticleTypes.SMOKE_NORMAL, x, y, z, 0.0D, 0.0D, 0.0D);
                    }

                    // Schedules a tick 160 ticks later on the block now at pos. By then every
                    // record from this burst is older than 60 ticks and gets pruned, so an
                    // unpowered torch can relight.
                    world.scheduleBlockTick(pos, world.getBlockState(pos).getBlock(), 160);
                }
            }
        } else if (!ispowered && !checkBurnout(world, pos, false)) {
            // An unlit torch relights only when unpowered and when fewer than eight recent
            // turn-offs are logged. This path adds no record of its own.
            world.setBlockState(pos, Blocks.REDSTONE_TORCH.getDefaultState().withValue(RedstoneTorchBlock.FACING, state.getValue(RedstoneTorchBlock.FACING)), 3);
        }

    }

    /**
     * Called when a neighboring block changes.
     */
    @Override
    public void neighborChanged(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos fromPos) {
        // When removeIfUnsupported returns false, a tick is scheduled only if lit and powered
        // agree (lit and powered, or unlit and unpowered), which means the state is due to flip.
        if (!removeIfUnsupported(world, pos, state)) {
            boolean ispowered = isPowered(world, pos, state);
            if (lit == ispowered) {
                world.scheduleBlockTick(pos, this, tickRate(world));
            }

        }
    }

    /**
     * Should return a strong power to the side.
     */
    @Override
    public int getStrongPower(BlockState state, IBlockAccess reader, BlockPos pos, EnumFacing side) {
        // Strong power goes only downward and takes the state's weak power on that side.
        return side == EnumFacing.DOWN ? state.getWeakPower(reader, pos, side) : 0;
    }

    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune) {
        // Both variants drop the lit torch item.
        return Item.getItemFromBlock(Blocks.REDSTONE_TORCH);
    }

    /**
     * Can this block provide power.
     */
    @Override
    public boolean canProvidePower(BlockState state) {
        // Reports true for the unlit variant as well, whose power methods return 0.
        return true;
    }


    /**
     * Set up a particle effect when ticking this block
     */
    @Override
    public void randomDisplayTick(BlockState state, World world, BlockPos pos, Random random) {
        if (lit) {
            // Centres the particle at 0.7 height, with up to 0.1 of jitter on each axis.
            double x = pos.getX() + 0.5D + (random.nextDouble() - 0.5D) * 0.2D;
            double y = pos.getY() + 0.7D + (random.nextDouble() - 0.5D) * 0.2D;
            double z = pos.getZ() + 0.5D + (random.nextDouble() - 0.5D) * 0.2D;
            EnumFacing enumfacing = state.getValue(RedstoneTorchBlock.FACING);
            // For a horizontal FACING, the particle shifts 0.27 toward the opposite of FACING and
            // 0.22 upward.
            if (enumfacing.getAxis().isHorizontal()) {
                EnumFacing enumfacing1 = enumfacing.getOpposite();
                double d0 = 0.27D;
                x += 0.27D * enumfacing1.getXOffset();
                y += 0.22D;
                z += 0.27D * enumfacing1.getZOffset();
            }

            world.spawnParticle(EnumParticleTypes.REDSTONE, x, y, z, 0.0D, 0.0D, 0.0D);
        }

    }

    @Override
    public ItemStack getPickBlock(World world, BlockPos pos, BlockState state) {
        return new ItemStack(Blocks.REDSTONE_TORCH);
    }

    @Override
    public boolean isAssociatedBlock(Block otherBlock) {
        // Treats the lit and unlit torches as the same block.
        return otherBlock == Blocks.UNLIT_REDSTONE_TORCH || otherBlock == Blocks.REDSTONE_TORCH;
    }

    /**
     * One logged turn-off, holding the torch position and the total world time when it happened.
     */
    static class BurnoutRecord {
        BlockPos pos;
        long time;

        public BurnoutRecord(BlockPos pos, long time) {
            this.pos = pos;
            this.time = time;
        }
    }
}
