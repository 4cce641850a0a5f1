// Stand-in for the game's PaneBlock, the glass pane and bars block (host class missing from the first commit).
package app.render;

public class PaneBlock extends Block {
    protected PaneBlock(Block2 material) {
        super(material);
    }
}
