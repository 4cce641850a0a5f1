// Stand-in for the game's LavaBlock, the lava block (host class missing from the first commit).
package app.render;

public class LavaBlock extends FluidBlock {
    protected LavaBlock() {
        super(Block2.LAVA);
    }
}
