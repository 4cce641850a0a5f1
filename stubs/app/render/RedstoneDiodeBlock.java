// Stand-in for the game's RedstoneDiodeBlock, the base of repeaters and comparators (host class missing from the first commit).
package app.render;

public abstract class RedstoneDiodeBlock extends BlockHorizontal {
    protected RedstoneDiodeBlock() {
        super(Block2.TORCH);
    }

    public static boolean isDiode(BlockState state) {
        return state.getBlock() instanceof RedstoneDiodeBlock;
    }

    public boolean isSameDiode(BlockState state) {
        return state.getBlock() instanceof RedstoneDiodeBlock;
    }
}
