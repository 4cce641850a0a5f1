/*
 * Carries one long time value as eight bytes and passes itself to a ServerPacketHandler when
 * handled.
 */
package app.render;

import java.io.IOException;

public class TimeUpdate implements Packet {

    private long time;

    public TimeUpdate() {

    }

    public TimeUpdate(long time) {
        this.time = time;
    }

    public void accept(ServerPacketHandler handler) {
        handler.accept(this);
    }

    @Override
    public void read(PacketBuffer pb) throws IOException {
        this.time = pb.readLong();
    }

    @Override
    public void write(PacketBuffer pb) throws IOException {
        pb.writeLong(this.time);
    }
    public long getTime() {
        return time;
    }

    @Override
    public void handle(PacketListener handler) {
        // Throws ClassCastException for any other listener type.
        this.accept((ServerPacketHandler) handler);
    }
}
