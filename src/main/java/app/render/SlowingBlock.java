/*
 * Makes a block slightly lower than a full cube that cuts the horizontal speed of each entity
 * colliding with it.
 */
package app.render;

import javax.annotation.Nullable;

public class SlowingBlock extends Block
{
    protected static final AxisAlignedBB SHAPE = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.875D, 1.0D);

    public SlowingBlock()
    {
        super(Block2.GLASS_PANE, MapColor.BROWN);
        this.setCreativeTab(CreativeTabs.TAB_2);
    }

    @Nullable
    public AxisAlignedBB getCollisionBoundingBox(BlockState state, IBlockAccess blockAccess, BlockPos pos)
    {
        return SHAPE;
    }

    public void onEntityCollision(World world, BlockPos pos, BlockState state, Entity entity)
    {
        // This runs on every collision call, so the speed shrinks to 40% each time: 1.0 becomes
        // 0.4 and then 0.16.
        entity.motionX *= 0.4D;
        entity.motionZ *= 0.4D;
    }
}
