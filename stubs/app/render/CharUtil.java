// Stand-in for the game's chat character filter (host class missing from the first commit).
package app.render;

public class CharUtil {
    public static boolean isAllowedChar(char c) {
        return c != '\u00a7' && c >= ' ' && c != 127;
    }

    public static String sanitize(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (isAllowedChar(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
