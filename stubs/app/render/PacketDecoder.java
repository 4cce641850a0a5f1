// Stand-in for the game's PacketDecoder (host class missing from the first commit).
package app.render;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import java.util.List;

/** Without the game's packet registry no packet can be built from a frame, so frames are dropped. */
public class PacketDecoder extends ByteToMessageDecoder {
    private final PacketDirection direction;

    public PacketDecoder(PacketDirection direction) {
        this.direction = direction;
    }

    protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) {
        in.skipBytes(in.readableBytes());
    }
}
