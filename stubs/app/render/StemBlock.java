// Stand-in for the game's StemBlock, the melon and pumpkin stem block (host class missing from the first commit).
package app.render;

public class StemBlock extends BlockBush {
    public static final IntegerProperty AGE = IntegerProperty.create("age", 0, 7);

    protected StemBlock() {
        super(Block2.TALL_GRASS);
    }
}
