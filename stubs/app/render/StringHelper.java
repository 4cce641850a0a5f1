// Stand-in for the game's string helper (host class missing from the first commit).
package app.render;

public class StringHelper {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
