// Stand-in for the game's NBT string tag (host class missing from the first commit).
package app.render;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StringTag extends Tag {
    private String value;

    public StringTag(String value) {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeUTF(value);
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        value = input.readUTF();
        sizeTracker.addBytesRead(16L * value.length());
    }

    @Override
    public byte getTypeId() {
        return 8;
    }

    @Override
    public Tag copy() {
        return new StringTag(value);
    }

    public String getString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && value.equals(((StringTag) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return '"' + value.replace("\"", "\\\"") + '"';
    }
}
