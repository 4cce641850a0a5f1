package app.render;

/**
 * Dirt-material building block, orange on maps.
 */
public class FlowerBlock extends Block {

    public FlowerBlock() {
        super(Material.DIRT);
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public MapColor getOffsetType(BlockState state, IBlockAccess reader, BlockPos pos) {
        return MapColor.ORANGE;
    }

}
