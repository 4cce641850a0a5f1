// Stand-in for the game's localization helper (host class missing from the first commit).
package app.render;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class LanguageSetup {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    /**
     * The key's text in the current language (assets/minecraft/lang/CODE.lang on the class path,
     * key=value lines), formatted with the arguments; a key with no text stands for itself.
     */
    public static String translate(String key, Object... args) {
        Minecraft2 mc = Minecraft2.getInstance();
        String code = mc.gameSettings == null ? "en_us" : mc.gameSettings.language;
        String text = LANGUAGES.computeIfAbsent(code, LanguageSetup::load).getOrDefault(key, key);
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            return text;
        }
    }

    private static Map<String, String> load(String code) {
        Map<String, String> texts = new HashMap<>();
        try (InputStream in = LanguageSetup.class.getResourceAsStream("/assets/minecraft/lang/" + code + ".lang")) {
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                String line;
                while ((line = reader.readLine()) != null) {
                    int i = line.indexOf('=');
                    if (i > 0 && !line.startsWith("#")) {
                        texts.put(line.substring(0, i), line.substring(i + 1));
                    }
                }
            }
        } catch (IOException e) {
            return texts;
        }
        return texts;
    }
}
