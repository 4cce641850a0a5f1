// Stand-in for the game's cobweb block: entities pass through it slowed down (host class missing from the first commit).
package app.render;

public class WebBlock extends Block {
    public WebBlock() {
        super(Block2.COBWEB);
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(BlockState state, IBlockAccess world, BlockPos pos) {
        return NULL_AABB;
    }

    @Override
    public boolean isOpaqueCube(BlockState state) {
        return false;
    }

    @Override
    public boolean isFullCube(BlockState state) {
        return false;
    }

    @Override
    public void onEntityCollision(World world, BlockPos pos, BlockState state, Entity entity) {
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).setInWeb();
        }
    }
}
