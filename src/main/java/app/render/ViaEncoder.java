package app.render;

import com.viaversion.viaversion.connection.UserConnectionImpl;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Sits after the packet encoder when another protocol version is chosen; encoded packets pass on
 * to the server as the user connection gives them.
 */
public class ViaEncoder extends MessageToByteEncoder<ByteBuf> {
    public ViaEncoder(UserConnectionImpl connection) {
    }

    @Override
    protected void encode(ChannelHandlerContext context, ByteBuf in, ByteBuf out) {
        out.writeBytes(in);
    }
}
