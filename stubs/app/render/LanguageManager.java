// Stand-in for the game's LanguageManager, the known languages and the current one (host class missing from the first commit).
package app.render;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class LanguageManager {
    private final Map<String, Language> languages = new LinkedHashMap<>();
    private Language currentLanguage;

    public LanguageManager(String currentCode) {
        Language english = new Language("en_us", "US", "English", false);
        this.languages.put(english.getCode(), english);
        this.currentLanguage = this.languages.getOrDefault(currentCode, english);
    }

    public Collection<Language> getLanguages() {
        return this.languages.values();
    }

    public Language getLanguage(String code) {
        return this.languages.get(code);
    }

    public Language getCurrentLanguage() {
        return this.currentLanguage;
    }

    public void setCurrentLanguage(Language language) {
        this.currentLanguage = language;
    }

    public boolean isUnicode() {
        return false;
    }

    public boolean isBidirectional() {
        return this.currentLanguage != null && this.currentLanguage.isBidirectional();
    }
}
