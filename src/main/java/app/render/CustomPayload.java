/*
 * Carries a channel name with a raw byte payload, capping the payload at 32767 bytes both when
 * built locally and when read from a buffer. After the handler returns, accept releases the
 * payload buffer, so a handler must not hold on to that buffer past its call.
 */
package app.render;

import java.io.IOException;

public class CustomPayload implements Packet {

    private String channel;
    private PacketBuffer data;

    public CustomPayload() {

    }
    public CustomPayload(String channel, PacketBuffer data) {
        this.channel = channel;
        this.data = data;
        // The check uses writerIndex, so it counts every byte written to the buffer so far,
        // including any already read.
        if (data.writerIndex() > 32767) {
            throw new IllegalArgumentException("Payload may not be larger than 32767 bytes");
        }
    }

    @Override
    public void read(PacketBuffer pb) throws IOException {
        // The name is read with 20 passed as its length limit, and whatever bytes remain after it
        // form the payload.
        this.channel = pb.readString(20);
        int i = pb.readableBytes();
        if (i >= 0 && i <= 32767) {
            this.data = new PacketBuffer(pb.readBytes(i));
        } else {
            throw new IOException("Payload may not be larger than 32767 bytes");
        }
    }

    @Override
    public void write(PacketBuffer pb) throws IOException {
        pb.writeString(this.channel);
        pb.writeBytes(this.data);
    }

    public void accept(ServerPacketHandler handler) {
        handler.accept(this);
        if (data != null) {
            data.release();
        }
    }

    public String getChannel() {
        return this.channel;
    }
    public PacketBuffer getData() {
        return this.data;
    }

    @Override
    public void handle(PacketListener handler) {
        this.accept((ServerPacketHandler) handler);
    }
}
