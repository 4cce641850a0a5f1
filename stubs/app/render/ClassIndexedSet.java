// Stand-in for the game's set of objects that can be listed by class (host class missing from the first commit).
package app.render;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClassIndexedSet<T> extends AbstractSet<T> {
    private final Class<T> baseClass;
    private final List<T> values = new ArrayList<>();

    public ClassIndexedSet(Class<T> baseClass) {
        this.baseClass = baseClass;
    }

    @Override
    public boolean add(T value) {
        return baseClass.isInstance(value) && !values.contains(value) && values.add(value);
    }

    @Override
    public boolean remove(Object value) {
        return values.remove(value);
    }

    @SuppressWarnings("unchecked")
    public <S> Iterable<S> ofType(Class<S> type) {
        List<S> list = new ArrayList<>();
        for (T value : values) {
            if (type.isInstance(value)) {
                list.add((S) value);
            }
        }
        return list;
    }

    @Override
    public Iterator<T> iterator() {
        return values.iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
