// Stand-in for the game's BlockModelRenderer (host class missing from the first commit): draws a baked block model into a
// buffer. No models are baked, so nothing is drawn.
package app.render;

public class BlockModelRenderer {
    public boolean renderModel(World world, IBakedModelWrapper model, BlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides) {
        return false;
    }

    public boolean renderModel(World world, IBakedModelWrapper model, BlockState state, BlockPos pos, BufferBuilder buffer, boolean checkSides, long rand) {
        return false;
    }
}
