/*
 * Carries a block position, a one-byte value and a compound tag, then hands itself to a
 * PacketVisitor through handle. read and write use the same field order (position, byte, tag).
 * They must change together, or every later field in the stream is read from the wrong bytes.
 */
package app.render;

import java.io.IOException;

public class BlockActionPacket implements Packet {

    private BlockPos position;
    private int data;
    private CompoundTag block;

    public BlockActionPacket() {
    }

    public BlockActionPacket(BlockPos position, int data, CompoundTag block) {
        this.position = position;
        this.data = data;
        this.block = block;
    }

    @Override
    public void read(PacketBuffer buffer) throws IOException {
        this.position = buffer.readBlockPos();
        // readUnsignedByte gives 0 to 255, and write casts data back to a byte, so a value outside
        // that range keeps only its low eight bits; for example, 300 goes out as 44 and is read
        // back as 44.
        this.data = buffer.readUnsignedByte();
        this.block = buffer.readCompoundTag();
    }

    @Override
    public void write(PacketBuffer buffer) throws IOException {
        buffer.writeBlockPos(this.position);
        buffer.writeByte((byte) this.data);
        buffer.writeCompoundTag(this.block);
    }

    public void accept(PacketVisitor visitor) {
        visitor.handleBlockAction(this);
    }

    public BlockPos getPos() {
        return this.position;
    }

    public int getData() {
        return this.data;
    }

    public CompoundTag getBlock() {
        return this.block;
    }

    @Override
    public void handle(PacketListener listener) {
        // The cast throws ClassCastException if the listener is not a PacketVisitor.
        this.accept((PacketVisitor) listener);
    }
}
