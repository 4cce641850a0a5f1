/*
 * Carries a single long id, written and read as a long, and dispatches to handlePong on a
 * PongAndChatHandler. No getter exposes the id.
 */
package app.render;

import java.io.IOException;

public class PongPacket implements Packet {
    private long pongId;

    public PongPacket() {
    }

    public PongPacket(long pongId) {
        this.pongId = pongId;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        this.pongId = buffer.readLong();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeLong(this.pongId);
    }

    public void accept(PongAndChatHandler handler) {
        handler.handlePong(this);
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PongAndChatHandler) listener);
    }
}
