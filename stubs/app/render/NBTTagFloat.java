// Stand-in for the game's NBT float tag (host class missing from the first commit).
package app.render;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NumericTag {
    private float value;

    public NBTTagFloat(float value) {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeFloat(value);
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        sizeTracker.addBytesRead(96L);
        value = input.readFloat();
    }

    @Override
    public byte getTypeId() {
        return 5;
    }

    @Override
    public Tag copy() {
        return new NBTTagFloat(value);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((NBTTagFloat) o).value == value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Float.hashCode(value);
    }

    @Override
    public String toString() {
        return value + "f";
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
