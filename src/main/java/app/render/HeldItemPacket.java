/*
 * Carries a single slot number, sent as a short, and hands itself to a ServerPacketHandler when
 * handled.
 */
package app.render;

import java.io.IOException;

public class HeldItemPacket implements Packet {
    private int slot;
    /**
     * Leaves slot at 0 until read fills it from a buffer.
     */
    public HeldItemPacket(){

    }
    public HeldItemPacket(int slot) {
        this.slot = slot;
    }

    @Override
    public void read(PacketBuffer pb) throws IOException {
        this.slot = pb.readShort();
    }

    @Override
    public void write(PacketBuffer pb) throws IOException {
        pb.writeShort(this.slot);
    }

    public void accept(ServerPacketHandler handler) {
        handler.accept(this);
    }

    public int getSlot() {
        return slot;
    }

    @Override
    public void handle(PacketListener handler) {
        this.accept((ServerPacketHandler) handler);
    }
}
