/*
 * A RenderChunk that reserves one contiguous block of list ids, one id per render layer, for as
 * long as it exists. It frees that block again in deleteGlResources.
 */
package app.render;

public class IndexedRenderChunk extends RenderChunk {

    /**
     * Allocated while the object is constructed, so every instance holds ids until
     * deleteGlResources runs.
     */
    private final int baseIndex = BufferUtils2.allocateLists(BlockRenderLayer.values().length);

    public IndexedRenderChunk(World world, RenderGlobal renderGlobal, int index) {
        super(world, renderGlobal, index);
    }

    public int getBufferIndex(BlockRenderLayer layer, ChunkRenderData renderData) {
        // For layer ordinal n the id is baseIndex + n, or -1 when the render data marks that layer
        // unused.
        return !renderData.isUnused(layer) ? baseIndex + layer.ordinal() : -1;
    }

    @Override
    public void deleteGlResources() {
        super.deleteGlResources();
        BufferUtils2.freeLists(baseIndex, BlockRenderLayer.values().length);
    }
}
