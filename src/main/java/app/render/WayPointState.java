package app.render;

/**
 * Way points read from server chat: the secret trader's spot, the contract target and the one
 * being followed.
 */
public class WayPointState {
    public static Point merchant;
    public static Destination target;
    public static Point current;

    public static class Point {
        public final int x;
        public final int z;

        public Point(int x, int z) {
            this.x = x;
            this.z = z;
        }
    }

    public static class Destination {
        public final String name;
        public final int x;
        public final int y;
        public final int z;

        public Destination(String name, int x, int y, int z) {
            this.name = name;
            this.x = x;
            this.y = y;
            this.z = z;
        }
    }
}
