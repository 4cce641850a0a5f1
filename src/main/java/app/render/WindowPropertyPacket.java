/*
 * Sends a window id byte and two shorts, a property and its value, and hands itself to a
 * PacketVisitor.
 */
package app.render;

import java.io.IOException;

public class WindowPropertyPacket implements Packet {

    private int windowId;
    private int property;
    private int value;

    public WindowPropertyPacket() {
    }

    public WindowPropertyPacket(int windowId, int property, int value) {
        this.windowId = windowId;
        this.property = property;
        this.value = value;
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleWindowProperty(this);
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        this.windowId = buffer.readUnsignedByte();
        // readShort yields -32768 to 32767, so an int outside that range written here comes back
        // changed; for example, 40000 reads as -25536.
        this.property = buffer.readShort();
        this.value = buffer.readShort();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeByte(this.windowId);
        buffer.writeShort(this.property);
        buffer.writeShort(this.value);
    }

    public int getWindowId() {
        return this.windowId;
    }

    public int getProperty() {
        return this.property;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
