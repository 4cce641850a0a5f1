// Stand-in for the game's chat text helper (host class missing from the first commit).
package app.render;

public class ChatUtils {
    /** The text without its formatting codes. */
    public static String stripFormatting(String text) {
        return text == null ? null : text.replaceAll("\u00a7.", "");
    }
}
