/*
 * Air-material block that renders nothing, has no collision box, cannot be hit, drops nothing and
 * can be replaced. It also holds static helpers that override any block's light value and later
 * restore the value it had before the first override.
 */
package app.render;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class InvisibleBlock extends Block
{
	/** Light values of blocks before they were overridden through setLightValue. */
	private static final Map originalLightValues = new IdentityHashMap();
	protected InvisibleBlock(){ super(Block2.AIR); }

    /**
     * The type of render function that is called for this block
     */
    @Override
    public BlockRenderType getRenderType(BlockState iBlockState)
    {
        return BlockRenderType.INVISIBLE;
    }
    
	@Override
	@Nullable
	public AxisAlignedBB getCollisionBoundingBox(BlockState iBlockState, IBlockAccess iBlockAccess, BlockPos blockPos) 
	{
		return NULL_AABB;
	}

	@Override
	public boolean isOpaqueCube(BlockState blockState) 
	{
		return false;
	}

	@Override
	public boolean canCollideCheck(BlockState blockState, boolean includeLiquid) 
	{
		return false;
	}
	
	@Override
	public void dropBlockAsItemWithChance(World world, BlockPos blockPos, BlockState iBlockState, float chance, int fortune){
	
	}

    /**
     * Whether this Block can be replaced directly by other blocks.
     */
    @Override
    public boolean isReplaceable(IBlockAccess blockAccess, BlockPos pos)
    {
        return true;
    }

    @Override
    public boolean isFullCube(BlockState state)
    {
        return false;
    }
	
	/**
	 * Only the first override stores the old value, so repeated calls keep the true original.
	 * Example: light 0, set to 15, then set to 10, restores to 0.
	 */
	public static void setLightValue(Block block, int lightlevel){
		
		if (!originalLightValues.containsKey(block)){
			originalLightValues.put(block, block.lightValue);
		}
		
		block.lightValue = lightlevel;
	}
	
	public static void restoreLightValue(Block block){
		
		if (originalLightValues.containsKey(block)){
			// Goes through setLightValue, whose key check leaves the stored entry unchanged; the
			// entry stays in the map afterwards.
			setLightValue(block, ((Integer)originalLightValues.get(block)).intValue());
		}
		
	}

	@Override
	public BlockFaceShape getBlockFaceShape(IBlockAccess blockAccess, BlockState blockState, BlockPos blockPos,
			EnumFacing blockFaceShape) {
		return BlockFaceShape.UNDEFINED;
	}
}
