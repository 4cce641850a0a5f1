/*
 * Acknowledges an action in a window, writing the window id as one byte, the action number as a
 * short and the accepted flag as a byte.
 */
package app.render;

import java.io.IOException;

public class WindowAck implements Packet {
    
    private int windowId;
    private short actionNumber;
    private boolean accepted;

    public WindowAck(){

    }
    
    public WindowAck(int windowId, short actionNumber, boolean accepted) {
        this.windowId = windowId;
        this.actionNumber = actionNumber;
        this.accepted = accepted;
    }

    public void accept(ServerPacketHandler handler) {
        handler.accept(this);
    }

    @Override
    public void read(PacketBuffer pb) throws IOException {
        this.windowId = pb.readByte();
        this.actionNumber = pb.readShort();
        // Any nonzero byte reads as accepted; write sends only 1 or 0.
        this.accepted = pb.readByte() != 0;
    }

    @Override
    public void write(PacketBuffer pb) throws IOException {
        // The field order here must mirror read: byte, short, byte, four bytes in total.
        pb.writeByte(this.windowId);
        pb.writeShort(this.actionNumber);
        pb.writeByte(this.accepted ? 1 : 0);
    }

    public int getWindowId() {
        return this.windowId;
    }

    public short getActionNumber() {
        return this.actionNumber;
    }

    public boolean isAccepted() {
        return this.accepted;
    }

    @Override
    public void handle(PacketListener handler) {
        this.accept((ServerPacketHandler) handler);
    }
}
