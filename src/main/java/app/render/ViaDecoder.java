package app.render;

import com.viaversion.viaversion.connection.UserConnectionImpl;
import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

/**
 * Sits before the packet decoder when another protocol version is chosen; frames from the server
 * pass on to the decoder as the user connection gives them.
 */
public class ViaDecoder extends MessageToMessageDecoder<ByteBuf> {
    public ViaDecoder(UserConnectionImpl connection) {
    }

    @Override
    protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) {
        out.add(in.retain());
    }
}
