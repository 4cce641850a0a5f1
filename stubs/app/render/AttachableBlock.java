// Stand-in for the game's AttachableBlock, a block hung on the side of another (host class missing from the first commit).
package app.render;

public class AttachableBlock extends Block {
    protected AttachableBlock(Block2 material) {
        super(material);
    }
}
