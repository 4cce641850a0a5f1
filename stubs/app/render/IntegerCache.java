// Stand-in for the game's boxed-int cache (host class missing from the first commit).
package app.render;

public class IntegerCache {
    public static Integer valueOf(int value) {
        return Integer.valueOf(value);
    }
}
