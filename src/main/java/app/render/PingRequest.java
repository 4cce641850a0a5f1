/*
 * Carries a single long id, written and read as a long. Dispatch goes to handlePing on a
 * HeartbeatHandler.
 */
package app.render;

import java.io.IOException;

public class PingRequest implements Packet {
    private long pingId;

    public PingRequest() {
    }

    public PingRequest(long pingId) {
        this.pingId = pingId;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        this.pingId = buffer.readLong();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeLong(this.pingId);
    }

    public void accept(HeartbeatHandler handler) {
        handler.handlePing(this);
    }

    /**
     * Returns the id passed to the constructor or filled by read. After the no-argument
     * constructor, it stays 0 until read runs.
     */
    public long getPingId() {
        return this.pingId;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((HeartbeatHandler) listener);
    }
}
