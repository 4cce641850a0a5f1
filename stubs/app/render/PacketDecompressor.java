// Stand-in for the game's PacketDecompressor (host class missing from the first commit).
package app.render;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import java.util.List;
import java.util.zip.Inflater;

public class PacketDecompressor extends ByteToMessageDecoder {
    private final Inflater inflater = new Inflater();
    private int threshold;

    public PacketDecompressor(int threshold) {
        this.threshold = threshold;
    }

    public void setCompressionThreshold(int threshold) {
        this.threshold = threshold;
    }

    protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) throws Exception {
        if (in.readableBytes() == 0) {
            return;
        }
        int size = new PacketBuffer(in).readVarInt();
        if (size == 0) {
            out.add(in.readBytes(in.readableBytes()));
            return;
        }
        byte[] input = new byte[in.readableBytes()];
        in.readBytes(input);
        this.inflater.setInput(input);
        byte[] output = new byte[size];
        this.inflater.inflate(output);
        this.inflater.reset();
        out.add(Unpooled.wrappedBuffer(output));
    }
}
