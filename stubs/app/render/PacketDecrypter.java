// Stand-in for the game's PacketDecrypter (host class missing from the first commit).
package app.render;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;
import java.util.List;
import javax.crypto.Cipher;

public class PacketDecrypter extends MessageToMessageDecoder<ByteBuf> {
    private final Cipher cipher;

    public PacketDecrypter(Cipher cipher) {
        this.cipher = cipher;
    }

    protected void decode(ChannelHandlerContext context, ByteBuf in, List<Object> out) {
        byte[] bytes = new byte[in.readableBytes()];
        in.readBytes(bytes);
        out.add(Unpooled.wrappedBuffer(this.cipher.update(bytes)));
    }
}
