// Stand-in for the game's FluidBlock, the base of liquid blocks (host class missing from the first commit).
package app.render;

public abstract class FluidBlock extends Block {
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);
    /** The part of a liquid's cell, up to its surface, that a box must meet to be in the liquid (the whole cell; the client may set its own). */
    public static AxisAlignedBB collisionBounds = FULL_BLOCK_AABB;

    protected FluidBlock(Block2 material) {
        super(material);
    }

    public static float getLiquidHeightPercent(int meta) {
        if (meta >= 8) {
            meta = 0;
        }
        return (float) (meta + 1) / 9.0F;
    }

    public static float getLiquidCornerHeight(BlockState state, IBlockAccess world, BlockPos pos) {
        return (float) pos.getY() + 1.0F - getLiquidHeightPercent(state.getValue(LEVEL));
    }

    public static float getRenderHeight(BlockState state, IBlockAccess world, BlockPos pos) {
        return (float) pos.getY() + 1.0F;
    }

    public static Block getStaticBlock(Block2 material) {
        return Blocks.WATER;
    }

    /** Liquids stop nothing. */
    @Override
    public AxisAlignedBB getCollisionBoundingBox(BlockState state, IBlockAccess world, BlockPos pos) {
        return NULL_AABB;
    }

    protected int getDepth(BlockState state) {
        return state.getMaterial() == this.blockMaterial ? state.getValue(LEVEL) : -1;
    }

    public boolean checkForMixing(World world, BlockPos pos, BlockState state) {
        return false;
    }

    protected void triggerMixEffects(World world, BlockPos pos) {
    }
}
