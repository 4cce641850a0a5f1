// Stand-in for the game's PacketBuffer (host class missing from the first commit).
package app.render;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.DecoderException;
import io.netty.handler.codec.EncoderException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public static int getVarIntSize(int value) {
        for (int i = 1; i < 5; ++i) {
            if ((value & -1 << i * 7) == 0) {
                return i;
            }
        }
        return 5;
    }

    public int readVarInt() {
        int value = 0;
        int size = 0;
        byte b;
        do {
            b = this.buf.readByte();
            value |= (b & 127) << size++ * 7;
            if (size > 5) {
                throw new DecoderException("VarInt too big");
            }
        } while ((b & 128) == 128);
        return value;
    }

    public PacketBuffer writeVarInt(int value) {
        while ((value & -128) != 0) {
            this.buf.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        this.buf.writeByte(value);
        return this;
    }

    public long readVarLong() {
        long value = 0L;
        int size = 0;
        byte b;
        do {
            b = this.buf.readByte();
            value |= (long) (b & 127) << size++ * 7;
            if (size > 10) {
                throw new DecoderException("VarLong too big");
            }
        } while ((b & 128) == 128);
        return value;
    }

    public void writeVarLong(long value) {
        while ((value & -128L) != 0L) {
            this.buf.writeByte((int) (value & 127L) | 128);
            value >>>= 7;
        }
        this.buf.writeByte((int) value);
    }

    public String readString(int maxLength) {
        int length = this.readVarInt();
        if (length < 0 || length > maxLength * 4) {
            throw new DecoderException("The received string length is invalid: " + length);
        }
        String s = this.buf.toString(this.buf.readerIndex(), length, StandardCharsets.UTF_8);
        this.buf.skipBytes(length);
        if (s.length() > maxLength) {
            throw new DecoderException("The received string is longer than " + maxLength);
        }
        return s;
    }

    public PacketBuffer writeString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        this.writeVarInt(bytes.length);
        this.buf.writeBytes(bytes);
        return this;
    }

    public byte[] readByteArray() {
        int length = this.readVarInt();
        if (length < 0 || length > this.buf.readableBytes()) {
            throw new DecoderException("ByteArray with size " + length + " is bigger than the buffer");
        }
        byte[] bytes = new byte[length];
        this.buf.readBytes(bytes);
        return bytes;
    }

    public void writeByteArray(byte[] bytes) {
        this.writeVarInt(bytes.length);
        this.buf.writeBytes(bytes);
    }

    public BlockPos readBlockPos() {
        long packed = this.buf.readLong();
        return new BlockPos((int) (packed >> 38), (int) (packed << 26 >> 52), (int) (packed << 38 >> 38));
    }

    public void writeBlockPos(BlockPos pos) {
        this.buf.writeLong(((long) pos.getX() & 0x3FFFFFFL) << 38 | ((long) pos.getY() & 0xFFFL) << 26 | (long) pos.getZ() & 0x3FFFFFFL);
    }

    public <T extends Enum<T>> T readEnumValue(Class<T> type) {
        return type.getEnumConstants()[this.readVarInt()];
    }

    public void writeEnumValue(Enum<?> value) {
        this.writeVarInt(value.ordinal());
    }

    public UUID readUniqueId() {
        return new UUID(this.buf.readLong(), this.buf.readLong());
    }

    public void writeUniqueId(UUID uuid) {
        this.buf.writeLong(uuid.getMostSignificantBits());
        this.buf.writeLong(uuid.getLeastSignificantBits());
    }

    public ResourceLocation readResourceLocation() {
        return new ResourceLocation(this.readString(32767));
    }

    public void writeResourceLocation(ResourceLocation location) {
        this.writeString(location.toString());
    }

    public TextComponent readTextComponent() {
        return TextComponent.TextComponentAdapter.fromJson(this.readString(32767));
    }

    public void writeTextComponent(TextComponent component) {
        this.writeString(TextComponent.TextComponentAdapter.toJson(component));
    }

    /** A lone zero byte stands for no tag. */
    public CompoundTag readCompoundTag() {
        if (this.buf.getByte(this.buf.readerIndex()) == 0) {
            this.buf.skipBytes(1);
            return null;
        }
        try {
            return CompressedStreamTools.read(new ByteBufInputStream(this.buf));
        } catch (IOException e) {
            throw new DecoderException(e);
        }
    }

    public void writeCompoundTag(CompoundTag tag) {
        if (tag == null) {
            this.buf.writeByte(0);
            return;
        }
        try {
            CompressedStreamTools.write(tag, new ByteBufOutputStream(this.buf));
        } catch (IOException e) {
            throw new EncoderException(e);
        }
    }

    public ItemStack readItemStack() {
        CompoundTag tag = this.readCompoundTag();
        return tag == null ? ItemStack.EMPTY : new ItemStack(tag);
    }

    public void writeItemStack(ItemStack stack) {
        this.writeCompoundTag(stack.isEmpty() ? null : stack.writeToNBT(new CompoundTag()));
    }

    public int readableBytes() {
        return this.buf.readableBytes();
    }

    public int writerIndex() {
        return this.buf.writerIndex();
    }

    public void ensureWritable(int size) {
        this.buf.ensureWritable(size);
    }

    public boolean release() {
        return this.buf.release();
    }

    public ByteBuf readBytes(int length) {
        return this.buf.readBytes(length);
    }

    public void readBytes(byte[] dst) {
        this.buf.readBytes(dst);
    }

    public void writeBytes(PacketBuffer src) {
        this.buf.writeBytes(src.buf);
    }

    public void writeBytes(ByteBuf src, int index, int length) {
        this.buf.writeBytes(src, index, length);
    }

    public byte readByte() {
        return this.buf.readByte();
    }

    public short readUnsignedByte() {
        return this.buf.readUnsignedByte();
    }

    public short readShort() {
        return this.buf.readShort();
    }

    public int readInt() {
        return this.buf.readInt();
    }

    public long readLong() {
        return this.buf.readLong();
    }

    public float readFloat() {
        return this.buf.readFloat();
    }

    public double readDouble() {
        return this.buf.readDouble();
    }

    public boolean readBoolean() {
        return this.buf.readBoolean();
    }

    public void writeByte(int value) {
        this.buf.writeByte(value);
    }

    public void writeShort(int value) {
        this.buf.writeShort(value);
    }

    public void writeInt(int value) {
        this.buf.writeInt(value);
    }

    public void writeLong(long value) {
        this.buf.writeLong(value);
    }

    public void writeFloat(float value) {
        this.buf.writeFloat(value);
    }

    public void writeDouble(double value) {
        this.buf.writeDouble(value);
    }

    public void writeBoolean(boolean value) {
        this.buf.writeBoolean(value);
    }
}
