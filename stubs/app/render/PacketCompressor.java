// Stand-in for the game's PacketCompressor (host class missing from the first commit).
package app.render;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/** Writes every frame with a zero data length, the form of an uncompressed frame. */
public class PacketCompressor extends MessageToByteEncoder<ByteBuf> {
    private int threshold;

    public PacketCompressor(int threshold) {
        this.threshold = threshold;
    }

    public void setCompressionThreshold(int threshold) {
        this.threshold = threshold;
    }

    protected void encode(ChannelHandlerContext context, ByteBuf in, ByteBuf out) {
        new PacketBuffer(out).writeVarInt(0);
        out.writeBytes(in);
    }
}
