// Stand-in for the game's MushroomBlock, the small mushroom block (host class missing from the first commit).
package app.render;

public class MushroomBlock extends BlockBush {
    protected MushroomBlock() {
        super(Block2.TALL_GRASS);
    }
}
