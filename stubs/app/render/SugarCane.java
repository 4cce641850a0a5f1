// Stand-in for the game's SugarCane, the sugar cane block (host class missing from the first commit).
package app.render;

public class SugarCane extends Block {
    protected SugarCane() {
        super(Block2.TALL_GRASS);
    }
}
