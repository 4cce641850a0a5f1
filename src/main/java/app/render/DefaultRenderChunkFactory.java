/*
 * Factory that creates a plain RenderChunk for each grid index.
 */
package app.render;

public class DefaultRenderChunkFactory implements ChunkRenderFactory {

    @Override
    public RenderChunk createChunk(World world, RenderGlobal renderGlobal, int index) {
        return new RenderChunk(world, renderGlobal, index);
    }
}
