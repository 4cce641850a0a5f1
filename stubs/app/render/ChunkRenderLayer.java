// Stand-in for the game's ChunkRenderLayer (host class missing from the first commit): the base of the chunk layer renderers.
package app.render;

import java.util.ArrayList;
import java.util.List;

public abstract class ChunkRenderLayer {
    protected boolean initialized;
    protected final List<RenderChunk> renderChunks = new ArrayList<>();

    public void preRenderChunk(RenderChunk renderChunk) {
    }

    public abstract void render(BlockRenderLayer layer);
}
