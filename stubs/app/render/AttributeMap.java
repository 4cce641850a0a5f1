// Stand-in for the game's entity synced-data manager (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AttributeMap {
    private static int nextId;
    private final Entity entity;
    private final Map<DataParameter<?>, AttributeEntry<?>> entries = new LinkedHashMap<>();

    public AttributeMap(Entity entity) {
        this.entity = entity;
    }

    public static synchronized <T> DataParameter<T> createKey(Class<?> owner, DataSerializers.Serializer<T> serializer) {
        return new DataParameter<>(nextId++, serializer);
    }

    public <T> void register(DataParameter<T> key, T value) {
        entries.put(key, new AttributeEntry<>(key, value));
    }

    @SuppressWarnings("unchecked")
    private <T> AttributeEntry<T> getEntry(DataParameter<T> key) {
        AttributeEntry<T> entry = (AttributeEntry<T>) entries.get(key);
        if (entry == null) {
            throw new IllegalArgumentException("Data parameter " + key.getId() + " is not registered for " + entity);
        }
        return entry;
    }

    public <T> T get(DataParameter<T> key) {
        return getEntry(key).value;
    }

    public <T> void set(DataParameter<T> key, T value) {
        AttributeEntry<T> entry = getEntry(key);
        if (!java.util.Objects.equals(value, entry.value)) {
            entry.value = value;
            entry.dirty = true;
        }
    }

    public <T> void setDirty(DataParameter<T> key) {
        getEntry(key).dirty = true;
    }

    public List<AttributeEntry<?>> getAllEntries() {
        return new ArrayList<>(entries.values());
    }

    public List<AttributeEntry<?>> getChangedEntries() {
        List<AttributeEntry<?>> changed = new ArrayList<>();
        for (AttributeEntry<?> entry : entries.values()) {
            if (entry.dirty) {
                entry.dirty = false;
                changed.add(entry);
            }
        }
        return changed;
    }

    public void markClean() {
        for (AttributeEntry<?> entry : entries.values()) {
            entry.dirty = false;
        }
    }

    /** Entries are not carried over the wire by this stand-in: only their count, which is zero. */
    public static void writeEntries(List<AttributeEntry<?>> entries, PacketBuffer buf) {
        buf.writeVarInt(0);
    }

    public static List<AttributeEntry<?>> readEntries(PacketBuffer buf) {
        buf.readVarInt();
        return new ArrayList<>();
    }

    public static class AttributeEntry<T> {
        private final DataParameter<T> key;
        private T value;
        private boolean dirty = true;

        public AttributeEntry(DataParameter<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public DataParameter<T> getKey() {
            return key;
        }

        public T getValue() {
            return value;
        }
    }
}
