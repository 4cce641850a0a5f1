/*
 * Holds one signed byte as a tag with type id 1, written and read as a single byte and printed
 * with a "b" suffix, so 5 prints as "5b". The numeric accessors widen it with its sign kept, and
 * copies carry the same value.
 */
package app.render;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericTag {
    private byte value;

    ByteTag() {
    }

    public ByteTag(byte value) {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeByte(this.value);
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        // Charges 72 to the tracker, which divides by 8 and so counts 9 bytes.
        sizeTracker.addBytesRead(72L);
        this.value = input.readByte();
    }

    @Override
    public byte getTypeId() {
        return 1;
    }

    @Override
    public String toString() {
        return this.value + "b";
    }

    public ByteTag copyTag() {
        return new ByteTag(this.value);
    }

    @Override
    public boolean equals(Object object) {
        // The cast runs only after super.equals has accepted the object.
        return super.equals(object) && this.value == ((ByteTag)object).value;
    }

    @Override
    public int hashCode() {
        // The byte is sign-extended before the XOR, so -1 flips every bit of the parent hash.
        return super.hashCode() ^ this.value;
    }

    @Override
    public long asLong() {
        return (long)this.value;
    }

    @Override
    public int asInt() {
        return this.value;
    }

    @Override
    public short asShort() {
        return (short)this.value;
    }

    @Override
    public byte asByte() {
        return this.value;
    }

    @Override
    public double asDouble() {
        return (double)this.value;
    }

    @Override
    public float asFloat() {
        return (float)this.value;
    }

    @Override
    public Tag copy() {
        return this.copyTag();
    }
}
