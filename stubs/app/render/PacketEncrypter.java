// Stand-in for the game's PacketEncrypter (host class missing from the first commit).
package app.render;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import javax.crypto.Cipher;

public class PacketEncrypter extends MessageToByteEncoder<ByteBuf> {
    private final Cipher cipher;

    public PacketEncrypter(Cipher cipher) {
        this.cipher = cipher;
    }

    protected void encode(ChannelHandlerContext context, ByteBuf in, ByteBuf out) {
        byte[] bytes = new byte[in.readableBytes()];
        in.readBytes(bytes);
        out.writeBytes(this.cipher.update(bytes));
    }
}
