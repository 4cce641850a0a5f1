// Stand-in for the game's ProgramSpec (host class missing from the first commit): a shader-pack option profile.
package app.render;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProgramSpec {
    private final Map<String, String> options = new LinkedHashMap<>();

    public String[] getOptionNames() {
        return this.options.keySet().toArray(new String[0]);
    }

    public String getOptionValue(String name) {
        return this.options.get(name);
    }
}
