// Stand-in for the game's PacketEncoder (host class missing from the first commit).
package app.render;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/** Without the game's packet registry no packet id is written, only the packet's own data. */
public class PacketEncoder extends MessageToByteEncoder<Packet<?>> {
    private final PacketDirection direction;

    public PacketEncoder(PacketDirection direction) {
        this.direction = direction;
    }

    protected void encode(ChannelHandlerContext context, Packet<?> packet, ByteBuf out) throws Exception {
        packet.write(new PacketBuffer(out));
    }
}
