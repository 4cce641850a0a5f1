// Stand-in for the game's Sapling, the sapling block (host class missing from the first commit).
package app.render;

public class Sapling extends BlockBush {
    protected Sapling() {
        super(Block2.TALL_GRASS);
    }
}
