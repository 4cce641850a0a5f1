// Stand-in for the game's identity map between objects and int ids (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ObjectIntIdentityMap<T> implements Iterable<T> {
    private final IdentityHashMap<T, Integer> ids;
    private final List<T> objects;

    public ObjectIntIdentityMap(int capacity) {
        this.ids = new IdentityHashMap<>(capacity);
        this.objects = new ArrayList<>(capacity);
    }

    public void put(T object, int id) {
        ids.put(object, id);
        while (objects.size() <= id) {
            objects.add(null);
        }
        objects.set(id, object);
    }

    /** -1 when the object has no id. */
    public int getId(T object) {
        Integer id = ids.get(object);
        return id == null ? -1 : id;
    }

    public T getByValue(int id) {
        return id >= 0 && id < objects.size() ? objects.get(id) : null;
    }

    @Override
    public Iterator<T> iterator() {
        return objects.stream().filter(Objects::nonNull).iterator();
    }
}
