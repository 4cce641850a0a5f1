package app.render;

/**
 * Holds a vertex buffer builder together with the drawer
 * used to render it. A shared instance is available through
 * {@link #getShared()}.
 */
public class BufferHolder {
    private final BufferBuilder buffer;
    private final BufferDrawer uploader = new BufferDrawer();
    /**
     * Every caller of getShared gets this single holder, with an initial capacity of 2097152.
     */
    private static final BufferHolder sharedBuffer = new BufferHolder(2097152);


    public static BufferHolder getShared() {
        return sharedBuffer;
    }

    public BufferHolder(int initialBufferSize) {
        this.buffer = new BufferBuilder(initialBufferSize);
    }

    /**
     * Drawing has to be finished before the drawer reads the buffer. BufferDrawer.draw resets the
     * builder afterwards.
     */
    public void upload() {
        this.buffer.finishDrawing();
        this.uploader.draw(this.buffer);
    }

    public BufferBuilder getBuffer() {
        return this.buffer;
    }
}
