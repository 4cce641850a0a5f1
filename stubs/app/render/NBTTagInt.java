// Stand-in for the game's NBT int tag (host class missing from the first commit).
package app.render;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NumericTag {
    private int value;

    public NBTTagInt(int value) {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeInt(value);
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        sizeTracker.addBytesRead(96L);
        value = input.readInt();
    }

    @Override
    public byte getTypeId() {
        return 3;
    }

    @Override
    public Tag copy() {
        return new NBTTagInt(value);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((NBTTagInt) o).value == value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Integer.hashCode(value);
    }

    @Override
    public String toString() {
        return value + "";
    }

    public long asLong() {
        return (long) value;
    }

    public int asInt() {
        return (int) value;
    }

    public short asShort() {
        return (short) value;
    }

    public byte asByte() {
        return (byte) value;
    }

    public double asDouble() {
        return value;
    }

    public float asFloat() {
        return (float) value;
    }
}
