// Stand-in for the game's localization helper (host class missing from the first commit).
package app.render;

import java.util.IllegalFormatException;

public class LanguageSetup {
    /** No language files are loaded, so the key itself is the text, formatted with the arguments. */
    public static String translate(String key, Object... args) {
        try {
            return String.format(key, args);
        } catch (IllegalFormatException e) {
            return key;
        }
    }
}
