// Stand-in for the game's FallingBlock, the base of blocks that fall (host class missing from the first commit).
package app.render;

public class FallingBlock extends Block {
    protected FallingBlock() {
        super(Block2.SAND);
    }

    public int getDustColor(BlockState state) {
        return -16777216;
    }
}
