// Stand-in for the game's PushBlock, a material for fire-like blocks (host class missing from the first commit).
package app.render;

public class PushBlock extends Block2 {
    public PushBlock(MapColor color) {
        super(color);
    }
}
