// Stand-in for the game's FarmlandBlock, the farmland block (host class missing from the first commit).
package app.render;

public class FarmlandBlock extends Block {
    protected FarmlandBlock() {
        super(Block2.GRASS_BLOCK);
    }

    public static void turnToDirt(World world, BlockPos pos) {
        world.setBlockState(pos, Blocks.DIRT.getDefaultState());
    }
}
