// Stand-in for the game's BooleanProperties, the leaves block (host class missing from the first commit).
package app.render;

public class BooleanProperties extends Block {
    public static final BlockProperty PERSISTENT = BlockProperty.create("decayable");

    protected BooleanProperties() {
        super(Block2.TALL_GRASS);
    }
}
