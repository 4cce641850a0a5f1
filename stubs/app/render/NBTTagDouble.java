// Stand-in for the game's NBT double tag (host class missing from the first commit).
package app.render;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NumericTag {
    private double value;

    public NBTTagDouble(double value) {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeDouble(value);
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        sizeTracker.addBytesRead(128L);
        value = input.readDouble();
    }

    @Override
    public byte getTypeId() {
        return 6;
    }

    @Override
    public Tag copy() {
        return new NBTTagDouble(value);
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && ((NBTTagDouble) o).value == value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Double.hashCode(value);
    }

    @Override
    public String toString() {
        return value + "d";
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
