// Stand-in for the game's typed action result of an item use (host class missing from the first commit).
package app.render;

public class Pair<T> {
    private final ActionResult type;
    private final T result;

    public Pair(ActionResult type, T result) {
        this.type = type;
        this.result = result;
    }

    public ActionResult getType() {
        return this.type;
    }

    public T getResult() {
        return this.result;
    }
}
