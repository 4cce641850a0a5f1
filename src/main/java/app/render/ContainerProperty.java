/*
 * Carries a window id and a value as a packet, each stored as one byte on the wire, and passes
 * itself to a ServerPacketHandler when handled.
 */
package app.render;

import java.io.IOException;

public class ContainerProperty implements Packet {
    private int windowId;

    private int value;

    /**
     * Used when a packet is built for reading, before read fills both fields from a buffer.
     */
    public ContainerProperty(){

    }
    public ContainerProperty(int windowId, int value) {
        this.windowId = windowId;
        this.value = value;
    }

    public void accept(ServerPacketHandler handler) {
        handler.accept(this);
    }

    @Override
    public void read(PacketBuffer pb) throws IOException {
        this.windowId = pb.readByte();
        this.value = pb.readByte();
    }

    @Override
    public void write(PacketBuffer pb) throws IOException {
        pb.writeByte(this.windowId);
        pb.writeByte(this.value);
    }

    public int getWindowId(){
        return windowId;
    }
    public int getValue(){
        return value;
    }

    @Override
    public void handle(PacketListener handler) {
        // Throws ClassCastException when the listener is not a ServerPacketHandler.
        this.accept((ServerPacketHandler) handler);
    }
}
