// Stand-in for the game's ColorUtils (host class missing from the first commit): custom experience orb colours; none are
// loaded.
package app.render;

public class ColorUtils {
    public static float getRainbowPhase(float phase) {
        return phase;
    }

    public static int getRainbowColor(float phase) {
        return -1;
    }
}
