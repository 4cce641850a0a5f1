// Stand-in for the game's ChunkWorker (host class missing from the first commit): a chunk-build worker. No chunk is built.
package app.render;

public class ChunkWorker implements Runnable {
    private final ChunkBatcher batcher;
    private final ChunkBuffer buffer;
    private volatile boolean running = true;

    public ChunkWorker(ChunkBatcher batcher) {
        this(batcher, null);
    }

    public ChunkWorker(ChunkBatcher batcher, ChunkBuffer buffer) {
        this.batcher = batcher;
        this.buffer = buffer;
    }

    @Override
    public void run() {
    }

    public void execute(ChunkBuildTask task) throws InterruptedException {
    }

    public void stop() {
        this.running = false;
    }
}
