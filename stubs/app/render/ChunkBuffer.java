// Stand-in for the game's ChunkBuffer (host class missing from the first commit): one vertex buffer per block render layer.
package app.render;

public class ChunkBuffer {
    private final BufferBuilder[] buffers = new BufferBuilder[BlockRenderLayer.values().length];

    public ChunkBuffer() {
        for (int i = 0; i < this.buffers.length; i++) {
            this.buffers[i] = new BufferBuilder(262144);
        }
    }

    public BufferBuilder getLayerBuffer(BlockRenderLayer layer) {
        return this.buffers[layer.ordinal()];
    }

    public BufferBuilder getBufferByIndex(int index) {
        return this.buffers[index];
    }
}
