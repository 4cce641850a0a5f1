// Stand-in for the game's BlockFenceGate, the fence gate block (host class missing from the first commit).
package app.render;

public class BlockFenceGate extends BlockHorizontal {
    protected BlockFenceGate() {
        super(Block2.WOOD_PLANKS);
    }
}
