// Stand-in for the game's lazily created value (host class missing from the first commit).
package app.render;

public abstract class LazyHolder<T> {
    private Object value;
    private boolean created;

    protected abstract Object createGroup();

    @SuppressWarnings("unchecked")
    public synchronized T getValue() {
        if (!created) {
            value = createGroup();
            created = true;
        }
        return (T) value;
    }
}
