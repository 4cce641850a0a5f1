// Stand-in for the game's PacketFramer (host class missing from the first commit).
package app.render;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import java.util.List;

/** Splits the stream into frames, each prefixed with its varint length. */
public class PacketFramer extends ByteToMessageDecoder {
    protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) {
        in.markReaderIndex();
        int length = 0;
        for (int i = 0; i < 3; ++i) {
            if (!in.isReadable()) {
                in.resetReaderIndex();
                return;
            }
            byte b = in.readByte();
            length |= (b & 127) << i * 7;
            if (b >= 0) {
                if (in.readableBytes() < length) {
                    in.resetReaderIndex();
                } else {
                    out.add(in.readBytes(length));
                }
                return;
            }
        }
        throw new IllegalStateException("length wider than 21-bit");
    }
}
