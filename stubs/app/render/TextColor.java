// Stand-in for the game's custom text colour hook (host class missing from the first commit).
package app.render;

public class TextColor {
    public static int getTextColor(int color) {
        return color;
    }
}
