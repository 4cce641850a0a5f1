// Stand-in for the game's NBT list tag (host class missing from the first commit).
package app.render;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends Tag {
    private final List<Tag> tags = new ArrayList<>();
    private byte tagType;

    @Override
    void write(DataOutput output) throws IOException {
        output.writeByte(tags.isEmpty() ? 0 : tagType);
        output.writeInt(tags.size());
        for (Tag tag : tags) {
            tag.write(output);
        }
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        if (depth > 512) {
            throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        }
        tags.clear();
        tagType = input.readByte();
        int n = input.readInt();
        sizeTracker.addBytesRead(32L * n);
        for (int i = 0; i < n; i++) {
            Tag tag = Tag.create(tagType);
            tag.read(input, depth + 1, sizeTracker);
            tags.add(tag);
        }
    }

    @Override
    public byte getTypeId() {
        return 9;
    }

    /** Adds the tag if it has the type of the tags already in the list. */
    public void add(Tag tag) {
        if (tags.isEmpty()) {
            tagType = tag.getTypeId();
        } else if (tag.getTypeId() != tagType) {
            return;
        }
        tags.add(tag);
    }

    public void set(int index, Tag tag) {
        if (index >= 0 && index < tags.size() && tag.getTypeId() == tagType) {
            tags.set(index, tag);
        }
    }

    public Tag get(int index) {
        return index >= 0 && index < tags.size() ? tags.get(index) : new CompoundTag();
    }

    public CompoundTag getCompoundTagAt(int index) {
        Tag tag = get(index);
        return tag instanceof CompoundTag ? (CompoundTag) tag : new CompoundTag();
    }

    public int getIntAt(int index) {
        Tag tag = get(index);
        return tag instanceof NumericTag ? ((NumericTag) tag).asInt() : 0;
    }

    public float getFloatAt(int index) {
        Tag tag = get(index);
        return tag instanceof NumericTag ? ((NumericTag) tag).asFloat() : 0.0F;
    }

    public double getDoubleAt(int index) {
        Tag tag = get(index);
        return tag instanceof NumericTag ? ((NumericTag) tag).asDouble() : 0.0D;
    }

    public String getStringAt(int index) {
        Tag tag = get(index);
        return tag instanceof StringTag ? ((StringTag) tag).getString() : tag.toString();
    }

    public int tagCount() {
        return tags.size();
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    @Override
    public Tag copy() {
        NBTTagList list = new NBTTagList();
        for (Tag tag : tags) {
            list.add(tag.copy());
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && tags.equals(((NBTTagList) o).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
