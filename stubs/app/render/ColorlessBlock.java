// Stand-in for the game's ColorlessBlock, a material without a map colour of its own (host class missing from the first commit).
package app.render;

public class ColorlessBlock extends Block2 {
    public ColorlessBlock(MapColor color) {
        super(color);
    }

    @Override
    public boolean blocksMovement() {
        return false;
    }

    @Override
    public boolean isSolid() {
        return false;
    }
}
