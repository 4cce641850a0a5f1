// Stand-in for the game's climate colour lookup (host class missing from the first commit).
package app.render;

public class ClimateColors {
    /** No colour map is loaded, so one grass colour stands for every climate. */
    public static int getColorFromClimate(double temperature, double humidity) {
        return 0x91BD59;
    }
}
