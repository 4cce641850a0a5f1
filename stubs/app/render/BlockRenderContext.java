// Stand-in for the game's BlockRenderContext (host class missing from the first commit): per-block state of a chunk build.
package app.render;

public class BlockRenderContext {
    private ChunkBuffer buffers;
    private boolean needsFlush;

    public void setBuffers(ChunkBuffer buffers) {
        this.buffers = buffers;
    }

    public boolean needsFlush() {
        return this.needsFlush;
    }

    public void setNeedsFlush(boolean needsFlush) {
        this.needsFlush = needsFlush;
    }
}
