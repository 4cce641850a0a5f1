// Stand-in for the game's fixed foliage colours (host class missing from the first commit).
package app.render;

public class FoliageColors {
    public static int spruceColor() {
        return 0x619961;
    }

    public static int birchColor() {
        return 0x80A755;
    }

    public static int defaultFoliageColor() {
        return 0x48B518;
    }
}
