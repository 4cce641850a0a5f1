// Stand-in for the game's BlockHorizontal, the base of blocks facing one of four horizontal sides (host class missing from the first commit).
package app.render;

public abstract class BlockHorizontal extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing", EnumFacing.NORTH, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.EAST);

    protected BlockHorizontal(Block2 material) {
        super(material);
    }

    protected BlockHorizontal(Block2 material, MapColor mapColor) {
        super(material, mapColor);
    }
}
