// Stand-in for the game's BlockRendererDispatcher (host class missing from the first commit): the block renderer. No models
// are baked, so nothing is drawn.
package app.render;

public class BlockRendererDispatcher {
    private final BlockModelRenderer blockModelRenderer = new BlockModelRenderer();
    private final ModelManager modelManager = new ModelManager();

    public BlockModelRenderer getBlockModelRenderer() {
        return this.blockModelRenderer;
    }

    public ModelManager getBlockModelShapes() {
        return this.modelManager;
    }

    public IBakedModelWrapper getModelForState(BlockState state) {
        return this.modelManager.getModelForState(state);
    }

    public boolean renderBlock(BlockState state, BlockPos pos, CachedWorldView region, BufferBuilder buffer) {
        return false;
    }

    public void renderBlockBrightness(BlockState state, float brightness) {
    }
}
