// Stand-in for the game's SpecialBlock, a material for thin blocks (host class missing from the first commit).
package app.render;

public class SpecialBlock extends Block2 {
    public SpecialBlock(MapColor color) {
        super(color);
    }
}
