// Stand-in for the game's AbstractTileBlock, the base of blocks that carry a tile entity (host class missing from the first commit).
package app.render;

public abstract class AbstractTileBlock extends Block implements ContainerProvider {
    protected AbstractTileBlock(Block2 material) {
        super(material);
    }

    protected AbstractTileBlock(Block2 material, MapColor mapColor) {
        super(material, mapColor);
    }

    protected boolean hasInvalidNeighbor(World world, BlockPos pos) {
        return false;
    }
}
