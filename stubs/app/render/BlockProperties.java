// Stand-in for the game's BlockProperties, a block type that auto-placement treats like a container (host class missing from the first commit).
package app.render;

public class BlockProperties extends Block {
    protected BlockProperties(Block2 material) {
        super(material);
    }
}
