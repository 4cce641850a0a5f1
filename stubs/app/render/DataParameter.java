// Stand-in for the game's entity synced-data key (host class missing from the first commit).
package app.render;

public class DataParameter<T> {
    private final int id;
    private final DataSerializers.Serializer<T> serializer;

    public DataParameter(int id, DataSerializers.Serializer<T> serializer) {
        this.id = id;
        this.serializer = serializer;
    }

    public int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataParameter && ((DataParameter<?>) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
