// Stand-in for the game's ColorAdjust (host class missing from the first commit): custom colours; none are loaded, so the
// given colour is kept.
package app.render;

public class ColorAdjust {
    public static float[] adjustSheepColor(EnumDyeColor dye, float[] color) {
        return color;
    }

    public static float[] adjustCollarColor(EnumDyeColor dye, float[] color) {
        return color;
    }
}
