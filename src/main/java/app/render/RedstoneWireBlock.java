/*
 * Flowing-fluid block for water and lava. Each scheduled tick recomputes the block's level from
 * its horizontal neighbours and the block above, then makes the block static, removes it or
 * reschedules it. Finally it flows downward or, failing that, sideways toward the nearest drop.
 * Lower levels are stronger: level 0 is never recomputed, each sideways step adds j, and 8 or more
 * marks fluid fed from above. nearbyWireCount is written by checkAdjacentBlock and read by
 * updateTick within one tick, so it must be reset before the neighbour scan.
 */
package app.render;

import java.util.EnumSet;
import java.util.Random;
import java.util.Set;

public class RedstoneWireBlock extends FluidBlock
{
    /** Number of neighbouring level-zero blocks counted during the last update. */
    int nearbyWireCount;

    protected RedstoneWireBlock(Block2 material)
    {
        super(material);
    }

    /**
     * Replaces this block with the static block of the same material, keeping its level; no tick
     * is scheduled for it here.
     */
    private void placeStaticBlock(World world, BlockPos pos, BlockState state)
    {
        world.setBlockState(pos, getStaticBlock(this.blockMaterial).getDefaultState().withValue(FluidBlock.LEVEL, state.getValue(FluidBlock.LEVEL)), 2);
    }

	@Override
	public void updateTick(World world, BlockPos pos, BlockState state, Random random) 
	{
		int i = state.getValue(FluidBlock.LEVEL).intValue();
        // Step added per sideways spread; LAVA outside the Nether weakens twice as fast.
        int j = 1;

        if (this.blockMaterial == Block2.LAVA && !world.provider.isNether())
        {
            j = 2;
        }

        int k = this.tickRate(world);
        int l;

        if (i > 0)
        {
            // -100 marks that no fluid neighbour has been found yet. checkAdjacentBlock replaces
            // it with the first neighbour's level and afterwards keeps the lowest.
            int i1 = -100;
            // Reset before the scan because checkAdjacentBlock only ever increments it.
            this.nearbyWireCount = 0;

            for (EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL)
            {
                i1 = this.checkAdjacentBlock(world, pos.offset(enumfacing), i1);
            }

            // The new level is one spread step weaker than the strongest neighbour. Example: water
            // beside level 3 becomes 4. Lava outside the Nether beside level 6 reaches 8 and so
            // dries up as -1, as does any block with no fluid neighbour.
            l = i1 + j;

            if (l >= 8 || i1 < 0)
            {
                l = -1;
            }

            // Fluid above overrides the sideways result. A level of 2 above gives 10 here, while a
            // level of 8 or more above is copied unchanged.
            int j1 = this.getDepth(world.getBlockState(pos.up()));

            if (j1 >= 0)
            {
                if (j1 >= 8)
                {
                    l = j1;
                }
                else
                {
                    l = j1 + 8;
                }
            }

            // Two or more level-zero neighbours turn WATER into level 0, but only over a
            // solid block or a level-zero block of the same material.
            if (this.nearbyWireCount >= 2 && this.blockMaterial == Block2.WATER)
            {
                BlockState iblockstate = world.getBlockState(pos.down());

                if(iblockstate.getMaterial().isSolid())
                {
                    l = 0;
                }
                else if(iblockstate.getMaterial() == this.blockMaterial && iblockstate.getValue(FluidBlock.LEVEL).intValue() == 0)
                {
                    l = 0;
                }
            }

            // A rising LAVA level waits four times longer, three times in four.
            if (this.blockMaterial == Block2.LAVA && i < 8 && l < 8 && l > i && random.nextInt(4) != 0)
            {
                k *= 4;
            }

            // An unchanged level freezes the block into its static form. Otherwise i takes the new
            // level, so the flow steps below use it.
            if (l == i)
            {
                this.placeStaticBlock(world, pos, state);
            }
            else
            {
                i = l;

                if (l < 0)
                {
                    world.setBlockToAir(pos);
                }
                else
                {
                    // The new level is stored, and the block ticks again after k and notifies its
                    // neighbours so they re-evaluate too.
                    world.setBlockState(pos, state.withValue(FluidBlock.LEVEL, Integer.valueOf(l)), 2);
                    world.scheduleBlockTick(pos, this, k);
                    world.notifyNeighborsOfStateChange(pos, this, false);
                }
            }
        }
        else
        {
            // A level-0 block is never recomputed and turns static at once.
            this.placeStaticBlock(world, pos, state);
        }

        BlockState iblockstate1 = world.getBlockState(pos.down());

        if(this.canFlowInto(world, pos.down(), iblockstate1))
        {
            // LAVA over WATER turns the block below into stone instead of flowing.
            if (this.blockMaterial == Block2.LAVA && world.getBlockState(pos.down()).getMaterial() == Block2.WATER)
            {
                world.setBlockState(pos.down(), Blocks.STONE.getDefaultState());
                this.triggerMixEffects(world, pos.down());
            }
            else
            {
                // Fluid passed downward carries a falling level: 3 becomes 11, while 8 or more is
                // passed on as is.
                if (i >= 8)
                {
                    this.tryFlowInto(world, pos.down(), iblockstate1, i);
                }
                else
                {
                    this.tryFlowInto(world, pos.down(), iblockstate1, i + 8);
                }
            }
        }
        else if (i >= 0 && (i == 0 || this.isBlocked(world, pos.down(), iblockstate1)))
        {
            Set<EnumFacing> set = this.getPossibleFlowDirections(world, pos);
            // The side level is one step weaker, and falling fluid spreads at level 1. At 8 or
            // more nothing spreads; for example, water at 7 goes no further.
            int k1 = i + j;

            if (i >= 8)
            {
                k1 = 1;
            }

            if (k1 >= 8)
            {
                return;
            }

            for (EnumFacing enumfacing1 : set)
            {
                this.tryFlowInto(world, pos.offset(enumfacing1), world.getBlockState(pos.offset(enumfacing1)), k1);
            }
        }
    }

    /**
     * A non-air block being replaced is dropped as an item, or for LAVA triggers the mix
     * effects instead.
     */
    private void tryFlowInto(World par1World, BlockPos pos, BlockState par4, int par5)
    {
        if (this.canFlowInto(par1World, pos, par4))
        {
            if (par4.getMaterial() != Block2.AIR)
            {
            	if (this.blockMaterial == Block2.LAVA)
            	{
            		this.triggerMixEffects(par1World, pos);
            	}
            	else
            	{
                    par4.getBlock().dropBlockAsItem(par1World, pos, par4, 0);
            	}
            }

            par1World.setBlockState(pos, this.getDefaultState().withValue(FluidBlock.LEVEL, Integer.valueOf(par5)), 3);
        }
    }

    /**
     * Depth-first search that never turns back through the side it came from; i counts the steps
     * taken to blockpos. An open neighbour with nothing blocking beneath returns i. Otherwise the
     * result is the smallest result of deeper searches, or 1000 when none is found before i
     * reaches getSlopeFindDistance.
     */
    private int getSlopeDistance(World world, BlockPos blockpos, int i, EnumFacing enumfacing)
    {
        int j = 1000;

        for (EnumFacing enumfacing1 : EnumFacing.Plane.HORIZONTAL)
        {
            if (enumfacing1 != enumfacing)
            {
                BlockPos blockpos1 = blockpos.offset(enumfacing1);
                BlockState iblockstate = world.getBlockState(blockpos1);

                if (this.isBlocked(world, blockpos1, iblockstate))
                {
                    continue;
                }

                // Level-0 blocks of this same fluid are not searched through.
                if (iblockstate.getMaterial() != this.blockMaterial || iblockstate.getValue(FluidBlock.LEVEL).intValue() > 0)
                {
                    if (this.isBlocked(world, blockpos1.down(), iblockstate))
                    {
                        if (i < this.getSlopeFindDistance(world))
                        {
                            int k = this.getSlopeDistance(world, blockpos1, i + 1, enumfacing1.getOpposite());
                            if (k < j)
                            {
                                j = k;
                            }
                        }
                    }
                    else
                    {
                        return i;
                    }
                }
            }
        }

        return j;
    }

    private int getSlopeFindDistance(World world)
    {
        // Search depth: lava outside the Nether looks 2 steps ahead, everything else 4.
        return this.blockMaterial == Block2.LAVA && !world.provider.isNether() ? 2 : 4;
    }

    /**
     * Keeps every open horizontal direction tied for the shortest slope distance: a direct drop
     * scores 0, a farther one its search result. When no drop is in range, each open side scores
     * 1000 and all of them are returned. When every side is blocked, the set is empty.
     */
    private Set<EnumFacing> getPossibleFlowDirections(World world, BlockPos blockpos)
    {
        int j = 1000;
        Set<EnumFacing> set = EnumSet.<EnumFacing>noneOf(EnumFacing.class);
        BlockState iblockstate;

        for (EnumFacing enumfacing : EnumFacing.Plane.HORIZONTAL)
        {
            BlockPos blockpos1 = blockpos.offset(enumfacing);
            iblockstate = world.getBlockState(blockpos1);

            if (this.isBlocked(world, blockpos1, iblockstate))
            {
                continue;
            }

            if (iblockstate.getMaterial() != this.blockMaterial || iblockstate.getValue(FluidBlock.LEVEL).intValue() > 0)
            {
                int k;

                if (this.isBlocked(world, blockpos1.down(), world.getBlockState(blockpos1.down())))
                {
                    k = this.getSlopeDistance(world, blockpos1, 1, enumfacing.getOpposite());
                }
                else
                {
                    k = 0;
                }

                if (k < j)
                {
                    set.clear();
                }

                if (k <= j)
                {
                    set.add(enumfacing);
                    j = k;
                }
            }
        }

        return set;
    }

    /**
     * The block is read from the world at blockpos; the state argument does not enter the result.
     */
    private boolean isBlocked(World world, BlockPos blockpos, BlockState iblockstate)
    {
        Block block = world.getBlockState(blockpos).getBlock();
        return block instanceof DoorBlock || block == Blocks.STANDING_SIGN || block == Blocks.LADDER || block == Blocks.REEDS || block.blockMaterial == Block2.FIRE_BLOCK || block.blockMaterial == Block2.BOOKSHELF || block.blockMaterial.blocksMovement();
    }

    /**
     * Returns the lower of the given level and the fluid level at the given position,
     * counting neighbouring level-zero blocks on the way.
     */
    protected int checkAdjacentBlock(World world, BlockPos pos, int newPower)
    {
        int power = getDepth(world.getBlockState(pos));

        if (power < 0)
        {
            return newPower;
        }

        if (power == 0)
        {
            nearbyWireCount++;
        }

        // A neighbour at 8 or more, fed from above, counts as level 0 for the comparison.
        if (power >= 8)
        {
            power = 0;
        }

        return newPower >= 0 && power >= newPower ? newPower : power;
    }

    /**
     * Whether the fluid can flow into the given position.
     */
    private boolean canFlowInto(World par1World, BlockPos par2, BlockState par4)
    {
        Block2 material = par4.getMaterial();
        // Never flows into its own material or into LAVA.
        return material != this.blockMaterial && material != Block2.LAVA && !this.isBlocked(par1World, par2, par4);
    }

    /**
     * Schedules an update unless the fluid has mixed with a neighbouring fluid.
     */
    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state)
    {
        if (!this.checkForMixing(world, pos, state))
        {
            world.scheduleBlockTick(pos, this, this.tickRate(world));
        }
    }
}
