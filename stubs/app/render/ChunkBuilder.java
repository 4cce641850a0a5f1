// Stand-in for the game's ChunkBuilder, the block states of one chunk being generated (host class missing from the first commit).
package app.render;

public class ChunkBuilder {
    private final BlockState[] states = new BlockState[65536];

    public BlockState getBlockState(int x, int y, int z) {
        BlockState state = this.states[x << 12 | z << 8 | y];
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }

    public void setBlockState(int x, int y, int z, BlockState state) {
        this.states[x << 12 | z << 8 | y] = state;
    }
}
