// Stand-in for the game's WallBlock, the cobblestone wall block (host class missing from the first commit).
package app.render;

public class WallBlock extends Block {
    protected WallBlock(Block2 material) {
        super(material);
    }
}
