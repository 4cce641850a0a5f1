/*
 * Carries a channel name plus an opaque byte payload capped at 1048576 bytes. The payload has no
 * length prefix: read takes the channel string and then treats every remaining readable byte as
 * data, so the payload must be the last part of this packet's body.
 */
package app.render;

import java.io.IOException;

public class CustomPayloadPacket implements Packet
{
    private String channel;
    private PacketBuffer data;

    public CustomPayloadPacket()
    {
    }

    public CustomPayloadPacket(String channelIn, PacketBuffer bufIn)
    {
        this.channel = channelIn;
        this.data = bufIn;

        // The size check runs after the fields are assigned, but a throw here means the caller
        // never receives the object.
        if (bufIn.writerIndex() > 1048576)
        {
            throw new IllegalArgumentException("Payload may not be larger than 1048576 bytes");
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.channel = buf.readString(20);
        int i = buf.readableBytes();

        if (i >= 0 && i <= 1048576)
        {
            this.data = new PacketBuffer(buf.readBytes(i));
        }
        else
        {
            throw new IOException("Payload may not be larger than 1048576 bytes");
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeString(this.channel);
        buf.writeBytes(this.data);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleCustomPayload(this);
    }

    public String getChannel()
    {
        return this.channel;
    }

    public PacketBuffer getData()
    {
        return this.data;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
