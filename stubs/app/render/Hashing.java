// Stand-in for the game's hash helpers (host class missing from the first commit).
package app.render;

public class Hashing {
    public static long hash(long hash, double value) {
        return hash * 31L + Double.doubleToLongBits(value);
    }

    public static int finish(long hash) {
        return (int) (hash ^ hash >>> 32);
    }
}
