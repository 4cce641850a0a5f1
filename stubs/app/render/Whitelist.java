// Stand-in for the game's Whitelist (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Whitelist {
    private final File file;
    private final Map<UUID, WhitelistEntry> entries = new LinkedHashMap<>();

    public Whitelist(File file) {
        this.file = file;
    }

    public void add(WhitelistEntry entry) {
        this.entries.put(entry.profile.getId(), entry);
    }

    public void remove(GameProfile profile) {
        this.entries.remove(profile.getId());
    }

    public boolean contains(GameProfile profile) {
        return this.entries.containsKey(profile.getId());
    }

    public String[] getNames() {
        return this.entries.values().stream().map(e -> e.profile.getName()).toArray(String[]::new);
    }
}
