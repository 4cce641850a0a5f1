// Stand-in for the game's NBT compound tag, a map of named tags (host class missing from the first commit).
package app.render;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag extends Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    @Override
    void write(DataOutput output) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            output.writeByte(e.getValue().getTypeId());
            output.writeUTF(e.getKey());
            e.getValue().write(output);
        }
        output.writeByte(0);
    }

    @Override
    void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
        if (depth > 512) {
            throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        }
        tags.clear();
        byte id;
        while ((id = input.readByte()) != 0) {
            String key = input.readUTF();
            sizeTracker.addBytesRead(224L + 16L * key.length());
            Tag tag = Tag.create(id);
            tag.read(input, depth + 1, sizeTracker);
            tags.put(key, tag);
        }
    }

    @Override
    public byte getTypeId() {
        return 10;
    }

    public Set<String> getKeySet() {
        return tags.keySet();
    }

    public void setTag(String key, Tag tag) {
        tags.put(key, tag);
    }

    public Tag getTag(String key) {
        return tags.get(key);
    }

    public byte getTagId(String key) {
        Tag tag = tags.get(key);
        return tag == null ? 0 : tag.getTypeId();
    }

    public boolean hasKey(String key) {
        return tags.containsKey(key);
    }

    /** Type 99 accepts any numeric tag. */
    public boolean hasKey(String key, int type) {
        int id = getTagId(key);
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    /** Copies the other compound's tags in, merging nested compounds. */
    public void merge(CompoundTag other) {
        for (Map.Entry<String, Tag> e : other.tags.entrySet()) {
            Tag tag = e.getValue();
            if (tag instanceof CompoundTag && tags.get(e.getKey()) instanceof CompoundTag) {
                ((CompoundTag) tags.get(e.getKey())).merge((CompoundTag) tag);
            } else {
                tags.put(e.getKey(), tag.copy());
            }
        }
    }

    public void removeTag(String key) {
        tags.remove(key);
    }

    public boolean hasNoTags() {
        return tags.isEmpty();
    }

    public void setByte(String key, byte value) {
        tags.put(key, new ByteTag(value));
    }

    public void setShort(String key, short value) {
        tags.put(key, new NBTTagInt(value));
    }

    public void setInteger(String key, int value) {
        tags.put(key, new NBTTagInt(value));
    }

    public void setLong(String key, long value) {
        tags.put(key, new LongTag(value));
    }

    public void setFloat(String key, float value) {
        tags.put(key, new NBTTagFloat(value));
    }

    public void setDouble(String key, double value) {
        tags.put(key, new NBTTagDouble(value));
    }

    public void putString(String key, String value) {
        tags.put(key, new StringTag(value));
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public void setBoolean(String key, boolean value) {
        setByte(key, (byte) (value ? 1 : 0));
    }

    public void setUniqueId(String key, UUID value) {
        setLong(key + "Most", value.getMostSignificantBits());
        setLong(key + "Least", value.getLeastSignificantBits());
    }

    public boolean hasUniqueId(String key) {
        return hasKey(key + "Most", 99) && hasKey(key + "Least", 99);
    }

    public UUID getUniqueId(String key) {
        return new UUID(getLong(key + "Most"), getLong(key + "Least"));
    }

    private NumericTag getNumber(String key) {
        Tag tag = tags.get(key);
        return tag instanceof NumericTag ? (NumericTag) tag : new NBTTagInt(0);
    }

    public byte getByte(String key) {
        return getNumber(key).asByte();
    }

    public short getShort(String key) {
        return getNumber(key).asShort();
    }

    public int getInteger(String key) {
        return getNumber(key).asInt();
    }

    public long getLong(String key) {
        return getNumber(key).asLong();
    }

    public float getFloat(String key) {
        return getNumber(key).asFloat();
    }

    public double getDouble(String key) {
        return getNumber(key).asDouble();
    }

    public boolean getBoolean(String key) {
        return getByte(key) != 0;
    }

    public String getString(String key) {
        Tag tag = tags.get(key);
        return tag instanceof StringTag ? ((StringTag) tag).getString() : "";
    }

    public CompoundTag getCompoundTag(String key) {
        Tag tag = tags.get(key);
        return tag instanceof CompoundTag ? (CompoundTag) tag : new CompoundTag();
    }

    public NBTTagList getTagList(String key, int type) {
        Tag tag = tags.get(key);
        if (tag instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) tag;
            if (list.isEmpty() || list.get(0).getTypeId() == type) {
                return list;
            }
        }
        return new NBTTagList();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            copy.setTag(e.getKey(), e.getValue().copy());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && tags.equals(((CompoundTag) o).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            sb.append(sb.length() > 1 ? "," : "").append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }

    static class LongTag extends NumericTag {
        private long value;

        LongTag(long value) {
            this.value = value;
        }

        @Override
        void write(DataOutput output) throws IOException {
            output.writeLong(value);
        }

        @Override
        void read(DataInput input, int depth, NbtSizeTracker sizeTracker) throws IOException {
            sizeTracker.addBytesRead(128L);
            value = input.readLong();
        }

        @Override
        public byte getTypeId() {
            return 4;
        }

        @Override
        public Tag copy() {
            return new LongTag(value);
        }

        @Override
        public boolean equals(Object o) {
            return super.equals(o) && ((LongTag) o).value == value;
        }

        @Override
        public String toString() {
            return value + "L";
        }

        public long asLong() {
            return value;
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
            return value;
        }
    }
}
