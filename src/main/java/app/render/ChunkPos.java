/*
 * A packet that carries two ints, x then z, in both read and write, and hands itself to a
 * PacketVisitor. The no-argument constructor leaves both at 0 until read runs.
 */
package app.render;

import java.io.IOException;

public class ChunkPos implements Packet {

    private int x;
    private int z;

    public ChunkPos() {
    }

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        this.x = buffer.readInt();
        this.z = buffer.readInt();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeInt(this.x);
        buffer.writeInt(this.z);
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleChunkPos(this);
    }

    public int getX() {
        return this.x;
    }

    public int getZ() {
        return this.z;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
