/*
 * A packet with no payload: read and write do nothing. handle passes it to a HeartbeatHandler, so
 * its arrival alone is the whole message.
 */
package app.render;

import java.io.IOException;

public class Heartbeat implements Packet {

    public Heartbeat() {
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
    }

    public void accept(HeartbeatHandler handler) {
        handler.handleHeartbeat(this);
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((HeartbeatHandler) listener);
    }
}
