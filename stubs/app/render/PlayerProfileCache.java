// Stand-in for the game's PlayerProfileCache (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerProfileCache {
    private final Map<UUID, GameProfile> profiles = new HashMap<>();

    public GameProfile getProfileByUuid(UUID uuid) {
        return this.profiles.get(uuid);
    }

    public GameProfile getProfileByName(String name) {
        for (GameProfile profile : this.profiles.values()) {
            if (profile.getName().equalsIgnoreCase(name)) {
                return profile;
            }
        }
        return null;
    }

    public void add(GameProfile profile) {
        this.profiles.put(profile.getId(), profile);
    }
}
