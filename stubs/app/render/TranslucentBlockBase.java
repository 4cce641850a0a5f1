// Stand-in for the game's TranslucentBlockBase, the base of translucent blocks (host class missing from the first commit).
package app.render;

public abstract class TranslucentBlockBase extends Block {
    protected TranslucentBlockBase() {
        super(Block2.ICE_BLOCK);
    }

    public boolean isTransparent() {
        return true;
    }
}
