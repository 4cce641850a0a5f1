/*
 * Defines a Y-axis pillar on Block2.STONE that is yellow on maps and hands falls onto it to the
 * entity with a 0.2 multiplier.
 */
package app.render;

public class HoneyBlock extends RotatedPillar {
    public HoneyBlock() {
        super(Block2.STONE,MapColor.YELLOW);
        this.setDefaultState(blockState.getBaseState().withValue(RotatedPillar.AXIS, EnumFacing.Axis.Y));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public void onFallenUpon(World world, BlockPos pos, Entity entity, float fallDistance) {
        entity.fall(fallDistance,0.2f);
    }
}
