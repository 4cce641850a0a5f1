// Stand-in for the game's NBT base tag (host class missing from the first commit).
package app.render;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class Tag {
    abstract void write(DataOutput output) throws IOException;

    abstract void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException;

    public abstract byte getTypeId();

    public abstract Tag copy();

    static Tag create(byte id) {
        switch (id) {
            case 1: return new ByteTag();
            case 3: return new NBTTagInt(0);
            case 4: return new CompoundTag.LongTag(0L);
            case 5: return new NBTTagFloat(0.0F);
            case 6: return new NBTTagDouble(0.0D);
            case 8: return new StringTag("");
            case 9: return new NBTTagList();
            case 10: return new CompoundTag();
            default: throw new IllegalArgumentException("Unknown tag type " + id);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getTypeId();
    }
}
