/*
 * Defines a block built on Block2.DIRT, listed under building blocks and drawn orange on maps.
 */
package app.render;

public class FlowerBlock extends Block {

    public FlowerBlock() {
        super(Block2.DIRT);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public MapColor getMapColor(BlockState state, IBlockAccess reader, BlockPos pos) {
        return MapColor.ORANGE;
    }

}
