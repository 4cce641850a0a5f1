// Stand-in for the game's AxisBlock, a block type that animals may spawn on (host class missing from the first commit).
package app.render;

public class AxisBlock extends Block {
    protected AxisBlock(Block2 material) {
        super(material);
    }
}
