// Stand-in for the game's PlantBlock, a block drawn in its own render layer (host class missing from the first commit).
package app.render;

public class PlantBlock extends Block {
    protected PlantBlock(Block2 material) {
        super(material);
    }
}
