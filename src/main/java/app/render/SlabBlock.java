/*
 * Serves as the base for half-height blocks that fill either the top or the bottom half of a cell,
 * or the whole cell when a subclass's isDouble returns true. The HALF property chooses the box,
 * the solid faces and the half used on placement. isDouble overrides all of these with full-block
 * behaviour and doubles the drop count. Subclasses supply the variant property and the variant
 * names.
 */
package app.render;

import java.util.Random;

public abstract class SlabBlock extends Block
{
    public static final EnumProperty<SlabHalf> HALF = EnumProperty.create("half", SlabHalf.class);
    protected static final AxisAlignedBB BOTTOM_SHAPE = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.5D, 1.0D);
    protected static final AxisAlignedBB TOP_SHAPE = new AxisAlignedBB(0.0D, 0.5D, 0.0D, 1.0D, 1.0D, 1.0D);

    public SlabBlock(Block2 material)
    {
        this(material, material.getMaterial());
    }

    public SlabBlock(Block2 material, MapColor mapColor)
    {
        super(material, mapColor);
        // isDouble runs here during construction, before subclass fields are initialised, so its
        // answer must not depend on instance state.
        this.fullBlock = this.isDouble();
        this.setLightOpacity(255);
    }

    protected boolean isFullyOpaque()
    {
        return false;
    }

    public AxisAlignedBB getBoundingBox(BlockState state, IBlockAccess blockAccess, BlockPos pos)
    {
        if (this.isDouble())
        {
            return FULL_BLOCK_AABB;
        }
        else
        {
            return state.getValue(HALF) == SlabHalf.TOP ? TOP_SHAPE : BOTTOM_SHAPE;
        }
    }

    public boolean isFullCube(BlockState state)
    {
        // Checks the block stored in the state rather than this, so the state must belong to a
        // SlabBlock or the cast fails.
        return ((SlabBlock)state.getBlock()).isDouble();
    }
    
    public BlockFaceShape getBlockFaceShape(IBlockAccess blockAccess, BlockState state, BlockPos pos, EnumFacing side)
    {
        // A double slab is solid on all faces, a top slab only on its upward face and a bottom
        // slab only on its downward face; every other face is UNDEFINED.
        if (((SlabBlock)state.getBlock()).isDouble())
        {
            return BlockFaceShape.SOLID;
        }
        else if (side == EnumFacing.UP && state.getValue(HALF) == SlabHalf.TOP)
        {
            return BlockFaceShape.SOLID;
        }
        else
        {
            return side == EnumFacing.DOWN && state.getValue(HALF) == SlabHalf.BOTTOM ? BlockFaceShape.SOLID : BlockFaceShape.UNDEFINED;
        }
    }

    public boolean isOpaque(BlockState state)
    {
        return this.isDouble();
    }

    public BlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer)
    {
        BlockState t = super.getStateForPlacement(world, pos, facing, hitX, hitY, hitZ, meta, placer).withValue(HALF, SlabHalf.BOTTOM);

        if (this.isDouble())
        {
            return t;
        }
        else
        {
            // Clicking the underside of a block gives TOP and clicking a top face gives BOTTOM.
            // Clicking a side splits at hitY 0.5; for example, hitY 0.7 gives TOP and 0.5 gives
            // BOTTOM.
            return facing != EnumFacing.DOWN && (facing == EnumFacing.UP || (double)hitY <= 0.5D) ? t : t.withValue(HALF, SlabHalf.TOP);
        }
    }

    public abstract String getVariantName(int meta);

    public abstract boolean isDouble();

    @SuppressWarnings("rawtypes")
	public abstract IProperty<?> getVariantProperty();

    @SuppressWarnings("rawtypes")
	public abstract Comparable<?> getTypeForItem(ItemStack stack);

    public int quantityDropped(Random random)
    {
        // A double slab drops two items, one for each half it stands for.
        return this.isDouble() ? 2 : 1;
    }

    public boolean isOpaqueCube(BlockState state)
    {
        return this.isDouble();
    }

    public boolean isSideSolid(BlockState state, IBlockAccess blockAccess, BlockPos pos, EnumFacing side)
    {
        if (this.isDouble())
        {
            return super.isSideSolid(state, blockAccess, pos, side);
        }
        else if (side != EnumFacing.UP && side != EnumFacing.DOWN && !super.isSideSolid(state, blockAccess, pos, side))
        {
            return false;
        }
        else
        {
            // Looks at the neighbour across side. doTopSides is true when that neighbour is a
            // supporting slab in the top half, and doBottomSides when this state is itself a
            // supporting slab in the top half.
            BlockState blockState = blockAccess.getBlockState(pos.offset(side));
            boolean doTopSides = isSupportingSlab(blockState) && blockState.getValue(HALF) == SlabHalf.TOP;
            boolean doBottomSides = isSupportingSlab(state) && state.getValue(HALF) == SlabHalf.TOP;
            if (doBottomSides)
            {
                if (side == EnumFacing.DOWN)
                {
                    return true;
                }
                else if (side == EnumFacing.UP && super.isSideSolid(state, blockAccess, pos, side))
                {
                    return true;
                }
                else
                {
                    // For a supporting top slab, a horizontal face, or an UP face that super
                    // rejects, counts as solid unless the neighbour is also a supporting top slab.
                    return !isSupportingSlab(blockState) || !doTopSides;
                }
            }
            else
            {
                if (side == EnumFacing.UP)
                {
                    return true;
                }
                else if (side == EnumFacing.DOWN && super.isSideSolid(state, blockAccess, pos, side))
                {
                    return true;
                }
                else
                {
                    // In every other case UP is solid, and the remaining faces are solid unless
                    // the neighbour is a supporting slab in the bottom half.
                    return !isSupportingSlab(blockState) || doTopSides;
                }
            }
        }
    }

    protected static boolean isSupportingSlab(BlockState state)
    {
        Block block = state.getBlock();
        // Only these four blocks count as supporting slabs in isSideSolid.
        return block == Blocks.SUPPORT_BLOCK_1 || block == Blocks.SUPPORT_BLOCK_2 || block == Blocks.SUPPORT_BLOCK_3 || block == Blocks.SUPPORT_BLOCK_4;
    }

    public enum SlabHalf implements IStringSerializable
    {
        TOP("top"),
        BOTTOM("bottom");

        /**
         * toString and getName both return this name, so serialized states read top or bottom.
         */
        private final String label;

        SlabHalf(String label)
        {
            this.label = label;
        }

        public String toString()
        {
            return this.label;
        }

        public String getName()
        {
            return this.label;
        }
    }
}
