// Stand-in for the game's OpList (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class OpList {
    private final File file;
    private final Map<UUID, OpEntry> entries = new LinkedHashMap<>();

    public OpList(File file) {
        this.file = file;
    }

    public void add(OpEntry entry) {
        this.entries.put(entry.profile.getId(), entry);
    }

    public void remove(GameProfile profile) {
        this.entries.remove(profile.getId());
    }

    public boolean contains(GameProfile profile) {
        return this.entries.containsKey(profile.getId());
    }

    public int getPermissionLevel(GameProfile profile) {
        OpEntry entry = this.entries.get(profile.getId());
        return entry == null ? 0 : entry.permissionLevel;
    }

    public boolean bypassesPlayerLimit(GameProfile profile) {
        OpEntry entry = this.entries.get(profile.getId());
        return entry != null && entry.bypassesPlayerLimit;
    }

    public String[] getNames() {
        return this.entries.values().stream().map(e -> e.profile.getName()).toArray(String[]::new);
    }
}
