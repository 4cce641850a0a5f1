// Stand-in for the game's GameRules, the named rules of a world (host class missing from the first commit).
package app.render;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private final Map<String, String> rules = new HashMap<>();

    public void setRule(String name, String value) {
        this.rules.put(name, value);
    }

    public boolean getBoolean(String name) {
        String value = this.rules.get(name);
        return value == null || Boolean.parseBoolean(value);
    }

    public int getInt(String name) {
        try {
            return Integer.parseInt(this.rules.get(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
