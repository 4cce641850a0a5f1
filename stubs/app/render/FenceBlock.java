// Stand-in for the game's FenceBlock, the fence block (host class missing from the first commit).
package app.render;

public class FenceBlock extends Block {
    protected FenceBlock(Block2 material) {
        super(material);
    }
}
