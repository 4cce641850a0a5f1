// Stand-in for the game's BlockBush, the base of plant blocks (host class missing from the first commit).
package app.render;

public class BlockBush extends Block {
    protected BlockBush(Block2 material) {
        super(material);
    }

    protected void checkAndDrop(World world, BlockPos pos, BlockState state) {
    }
}
