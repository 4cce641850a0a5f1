// Stand-in for the game's DirectionalBlock, the base of blocks facing one of six sides (host class missing from the first commit).
package app.render;

public abstract class DirectionalBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.create("facing");

    protected DirectionalBlock(Block2 material) {
        super(material);
    }
}
