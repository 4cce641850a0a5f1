/*
 * Factory that creates IndexedRenderChunk instances, each reserving its per-layer list ids.
 */
package app.render;

public class IndexedRenderChunkFactory implements ChunkRenderFactory {

    @Override
    public RenderChunk createChunk(World world, RenderGlobal renderGlobal, int index) {
        return new IndexedRenderChunk(world, renderGlobal, index);
    }
}
