/*
 * Frames each outgoing buffer by writing its byte length as a VarInt in front of its bytes, and
 * refuses any buffer whose length needs more than three VarInt bytes. Because it holds no fields,
 * one instance can be shared across pipelines, as its Sharable annotation declares.
 */
package app.render;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

@ChannelHandler.Sharable
public class PacketPrepender extends MessageToByteEncoder<ByteBuf> {
    protected void writeFrame(ChannelHandlerContext context, ByteBuf input, ByteBuf output) throws  Exception {
        int byteCount = input.readableBytes();
        int varIntByteCount = PacketBuffer.getVarIntSize(byteCount);
        // With seven value bits per VarInt byte, three bytes reach at most 2097151, so a 300-byte
        // buffer needs two length bytes and passes.
        if (varIntByteCount > 3) {
            throw new IllegalArgumentException("unable to fit " + byteCount + " into " + 3);
        }

        PacketBuffer pb = new PacketBuffer(output);
        pb.ensureWritable(varIntByteCount + byteCount);
        pb.writeVarInt(byteCount);
        // This indexed form copies from the input's reader index without moving that index.
        pb.writeBytes(input, input.readerIndex(), byteCount);
    }

    protected void encode(ChannelHandlerContext context, ByteBuf message, ByteBuf output) throws Exception {
        this.writeFrame(context, (ByteBuf)message, output);
    }
}
