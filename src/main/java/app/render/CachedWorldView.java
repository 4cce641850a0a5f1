/*
 * Wraps a region render cache as a block access and can memoize block states and combined light
 * for a 20 by 20 by 20 box that starts margin blocks below the origin on each axis. Caching stays
 * off until enableCache takes arrays from shared static pools and clears them; disableCache hands
 * them back, and from then on every lookup goes straight to the region. Positions outside the box
 * also go straight to the region, and all other queries pass through unchanged.
 */
package app.render;

import java.util.Arrays;

public class CachedWorldView implements IBlockAccess
{
    private final RegionRenderCache world;
    private final int originX;
    private final int originY;
    private final int originZ;
    /**
     * Null while caching is off; an entry of -1 means not yet computed.
     */
    private int[] lightCache;
    /**
     * Null while caching is off; a null entry means not yet fetched.
     */
    private BlockState[] stateCache;
    private static final ArrayPool intPool = new ArrayPool(int.class, 16);
    private static final ArrayPool statePool = new ArrayPool(BlockState.class, 16);
    /**
     * 20 * 20 * 20 cells, matching the layout in indexOf.
     */
    private static final int cacheSize = 8000;

    public CachedWorldView(RegionRenderCache world, BlockPos origin, int margin)
    {
        this.world = world;
        this.originX = origin.getX() - margin;
        this.originY = origin.getY() - margin;
        this.originZ = origin.getZ() - margin;
    }

    @Override
    public int getCombinedLight(BlockPos pos, int lightValue)
    {
        if (this.lightCache == null)
        {
            int combinedLight = this.world.getCombinedLight(pos, lightValue);

            // Blocks with a tile entity keep the region's value unadjusted; the state check reads
            // through this view, so it uses the state cache when that is enabled.
            if (GlCapabilities.isCorrectLighting() && !this.getBlockState(pos).hasTileEntity())
            {
                combinedLight = LightUtil.getCombinedLight(pos, combinedLight);
            }

            return combinedLight;
        }
        else
        {
            int index = this.indexOf(pos);

            if (index >= 0 && index < this.lightCache.length)
            {
                int combinedLight = this.lightCache[index];

                if (combinedLight == -1)
                {
                    combinedLight = this.world.getCombinedLight(pos, lightValue);

                    if (GlCapabilities.isCorrectLighting() && !this.getBlockState(pos).hasTileEntity())
                    {
                        combinedLight = LightUtil.getCombinedLight(pos, combinedLight);
                    }

                    // The adjusted value is computed once per cell and reused until enableCache
                    // clears the array again.
                    this.lightCache[index] = combinedLight;
                }

                return combinedLight;
            }
            else
            {
                // Outside the box the region's value is returned without the correct-lighting
                // adjustment.
                return this.world.getCombinedLight(pos, lightValue);
            }
        }
    }

    @Override
    public BlockState getBlockState(BlockPos pos)
    {
        if (this.stateCache == null)
        {
            return this.world.getBlockState(pos);
        }
        else
        {
            int index = this.indexOf(pos);

            if (index >= 0 && index < this.stateCache.length)
            {
                BlockState blockState = this.stateCache[index];

                if (blockState == null)
                {
                    blockState = this.world.getBlockState(pos);
                    this.stateCache[index] = blockState;
                }

                return blockState;
            }
            else
            {
                return this.world.getBlockState(pos);
            }
        }
    }

    // Index into a 20x20x20 cache region, laid out as x, z, y
    private int indexOf(BlockPos pos)
    {
        int dx = pos.getX() - this.originX;
        int dy = pos.getY() - this.originY;
        int dz = pos.getZ() - this.originZ;
        // With an origin corner of (100, 60, 200), position (101, 63, 202) gives dx 1, dz 2, dy 3,
        // so the index is 1*400 + 2*20 + 3 = 443.
        return dx * 20 * 20 + dz * 20 + dy;
    }

    public void enableCache()
    {
        if (this.lightCache == null)
        {
            this.lightCache = (int[])intPool.obtain(cacheSize);
        }

        // Pooled arrays may still hold values from an earlier use, so each enable clears them,
        // even when the arrays are already present.
        Arrays.fill(this.lightCache, -1);

        if (this.stateCache == null)
        {
            this.stateCache = (BlockState[])statePool.obtain(cacheSize);
        }

        Arrays.fill(this.stateCache, (Object)null);
    }

    public void disableCache()
    {
        // The fields are nulled after recycling so this view stops reading arrays that the pool
        // can hand to another user.
        intPool.recycle(this.lightCache);
        this.lightCache = null;
        statePool.recycle(this.stateCache);
        this.stateCache = null;
    }

    public boolean isEmpty()
    {
        return this.world.isEmpty();
    }

    @Override
    public Biome getBiome(BlockPos pos)
    {
        return this.world.getBiome(pos);
    }

    @Override
    public int getStrongPower(BlockPos pos, EnumFacing direction)
    {
        return this.world.getStrongPower(pos, direction);
    }

    @Override
    public TileEntity getTileEntity(BlockPos pos)
    {
        // The plain lookup uses the CHECK create mode; getTileEntityWithMode lets the caller
        // choose another.
        return this.world.getTileEntity(pos, LevelChunk.CreateMode.CHECK);
    }

    public TileEntity getTileEntityWithMode(BlockPos pos, LevelChunk.CreateMode createMode)
    {
        return this.world.getTileEntity(pos, createMode);
    }

    @Override
    public WorldType getWorldType()
    {
        return this.world.getWorldType();
    }

    @Override
    public boolean isAirBlock(BlockPos pos)
    {
        return this.world.isAirBlock(pos);
    }

    public boolean shouldRenderFace(BlockPos pos, EnumFacing facing, boolean flag)
    {
        return RenderDispatch.callBoolean(this.world, RenderDispatch.SHOULD_RENDER_FACE, pos, facing, Boolean.valueOf(flag));
    }
}
