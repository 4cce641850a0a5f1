/*
 * Makes a stackable snow layer. Its LAYERS value of 1 to 8 sets the height in eighths of a block
 * and is stored in meta as layers minus one. The layer only stays on certain supports, and support
 * is rechecked on each neighbour change. Like the full snow block, it drops its items and clears
 * itself on a random tick when block light is above 11. Harvesting spawns its own snowball stack,
 * sized from LAYERS.
 */
package app.render;

import java.util.Random;

import javax.annotation.Nullable;

public class SnowLayerBlock extends Block
{
    public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 8);
    /**
     * Entry i has height i/8, so getBoundingBox indexes this array directly by LAYERS; for
     * example, 3 layers give 0.375.
     */
    protected static final AxisAlignedBB[] LAYER_SHAPES = new AxisAlignedBB[] {new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.0D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.125D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.25D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.375D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.625D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.75D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.875D, 1.0D), new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D)};

    protected SnowLayerBlock()
    {
        super(Block2.ICE_BLOCK);
        this.setDefaultState(this.blockState.getBaseState().withValue(LAYERS, Integer.valueOf(1)));
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTabs.TAB_1);
    }

    public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess blockAccess, BlockPos pos)
    {
        return LAYER_SHAPES[state.getValue(LAYERS).intValue()];
    }

    public boolean canPlaceBlockAt(IBlockAccess blockAccess, BlockPos pos)
    {
        // Reads LAYERS from the state already at pos and allows placement only when it is below 5.
        return blockAccess.getBlockState(pos).getValue(LAYERS).intValue() < 5;
    }

    public boolean isFullCube(BlockState state)
    {
        return state.getValue(LAYERS).intValue() == 8;
    }
    
    public BlockFaceShape getBlockFaceShape(IBlockAccess blockAccess, BlockState state, BlockPos pos, EnumFacing facing) {
    	return facing == EnumFacing.DOWN ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
    }
    
    @Nullable
    public AxisAlignedBB getCollisionBoundingBox(BlockState state, IBlockAccess blockAccess, BlockPos pos)
    {
        // The collision box sits one layer lower than the outline at (layers - 1) eighths, so a
        // single layer has zero height and 8 layers stop at 0.875.
        int i = state.getValue(LAYERS).intValue() - 1;
        float f = 0.125F;
        AxisAlignedBB axisalignedbb = state.getBoundingBox(blockAccess, pos);
        return new AxisAlignedBB(axisalignedbb.minX, axisalignedbb.minY, axisalignedbb.minZ, axisalignedbb.maxX, (double)((float)i * 0.125F), axisalignedbb.maxZ);
    }

    public boolean isOpaque(BlockState state)
    {
        return false;
    }

    public boolean isOpaqueCube(BlockState state)
    {
        return false;
    }

    public boolean canBlockStay(World world, BlockPos pos)
    {
        BlockState blockState = world.getBlockState(pos.down());
        Block block = blockState.getBlock();
        // Fails on the three excluded blocks. Otherwise the layer needs, directly below it, a
        // SOLID top face, a tall-grass material or a full 8-layer snow layer.
        return block != Blocks.EXCLUDED_1 && block != Blocks.EXCLUDED_2 && block != Blocks.EXCLUDED_3 ? blockState.getBlockFaceShape(world, pos.down(), EnumFacing.UP) == BlockFaceShape.SOLID || blockState.getMaterial() == Block2.TALL_GRASS || block == this && blockState.getValue(LAYERS).intValue() == 8 : false;
    }

    public void neighborChanged(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos)
    {
        // Each neighbour update rechecks support and removes the layer if it can no longer stay.
        this.checkCanSurvive(world, pos, state);
    }

    private boolean checkCanSurvive(World world, BlockPos pos, BlockState state)
    {
        if (!this.canBlockStay(world, pos))
        {
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
            return false;
        }
        else
        {
            return true;
        }
    }

    public void harvestBlock(World world, AbstractPlayerEntity player, BlockPos pos, BlockState state, @Nullable TileEntity te, ItemStack stack)
    {
    	// Spawns LAYERS + 1 snowballs directly, so 3 layers give 4, instead of relying on
    	// quantityDropped, which returns 0.
    	spawnAsEntity(world, pos, new ItemStack(Items.SNOWBALL, state.getValue(LAYERS).intValue() + 1, 0));
        world.setBlockToAir(pos);
        player.addStat(GameState.getBlockStat(this));
    }

    public Item getItemDropped(BlockState state, Random random, int fortune)
    {
        return Items.SNOWBALL;
    }

    public int quantityDropped(Random random)
    {
        return 0;
    }

    public void updateTick(World world, BlockPos pos, BlockState state, Random random)
    {
        // Uses the same melt rule as the full snow block: block light above 11.
        if (world.getLightFor(EnumSkyBlock.BLOCK, pos) > 11)
        {
            this.dropBlockAsItem(world, pos, world.getBlockState(pos), 0);
            world.setBlockToAir(pos);
        }
    }

    public boolean isSideSolid(BlockState state, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        // The top face always counts as solid. Another face is not solid when the neighbour on
        // that side is a snow layer with at least as many layers, for example this layer at 3
        // beside one at 5.
        if (side == EnumFacing.UP)
        {
            return true;
        }

        BlockState blockState = blockAccess.getBlockState(pos.offset(side));
        return (blockState.getBlock() != this || blockState.getValue(LAYERS).intValue() < state.getValue(LAYERS).intValue()) && super.isSideSolid(state, blockAccess, pos, side);
    }

    public BlockState getStateFromMeta(int meta)
    {
        // Only the low three bits count, which gives 1 to 8 layers: meta 7 maps to 8 layers and
        // bit 8 is ignored.
        return this.getDefaultState().withValue(LAYERS, Integer.valueOf((meta & 7) + 1));
    }

    public boolean isLayerBase(IBlockAccess blockAccess, BlockPos pos)
    {
        return blockAccess.getBlockState(pos).getValue(LAYERS).intValue() == 1;
    }

    public int getMetaFromState(BlockState state)
    {
        // Reverses getStateFromMeta, so 8 layers are stored as 7.
        return state.getValue(LAYERS).intValue() - 1;
    }

    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, LAYERS);
    }
}
