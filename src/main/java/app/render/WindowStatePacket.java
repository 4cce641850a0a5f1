/*
 * Carries a window id, a short property and an active flag, written as one byte, a short and a
 * boolean, and read back in that order.
 */
package app.render;

import java.io.IOException;

public class WindowStatePacket implements Packet
{
    private int windowId;
    private short property;
    private boolean active;

    public WindowStatePacket()
    {
    }

    public WindowStatePacket(int windowId, short property, boolean active)
    {
        this.windowId = windowId;
        this.property = property;
        this.active = active;
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleWindowState(this);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        // Because the id is read unsigned, ids up to 255 come back as positive values.
        windowId = buf.readUnsignedByte();
        property = buf.readShort();
        active = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeByte(windowId);
        buf.writeShort(property);
        buf.writeBoolean(active);
    }

    public int getWindowId()
    {
        return windowId;
    }

    public short getProperty()
    {
        return property;
    }

    public boolean isActive()
    {
        return active;
    }

    @Override
    public void handle(PacketListener listener) {
        // Casting to PacketVisitor throws ClassCastException for any other listener type.
        this.accept((PacketVisitor) listener);
    }
}
