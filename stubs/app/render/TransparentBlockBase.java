// Stand-in for the game's TransparentBlockBase, the base of see-through blocks (host class missing from the first commit).
package app.render;

public abstract class TransparentBlockBase extends Block {
    protected TransparentBlockBase() {
        super(Block2.GLASS);
    }

    public boolean isTransparent() {
        return true;
    }
}
