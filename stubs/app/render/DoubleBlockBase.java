// Stand-in for the game's DoubleBlockBase, the base of two-layer blocks (host class missing from the first commit).
package app.render;

public abstract class DoubleBlockBase extends Block {
    protected DoubleBlockBase() {
        super(Block2.STONE);
    }

    public abstract boolean isDouble();
}
