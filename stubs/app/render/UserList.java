// Stand-in for the game's UserList (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The banned-players list. */
public class UserList {
    private final File file;
    private final Map<UUID, ProfileBanEntry> entries = new HashMap<>();
    private boolean saveEnabled = true;

    public UserList(File file) {
        this.file = file;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public boolean contains(GameProfile profile) {
        return this.entries.containsKey(profile.getId());
    }

    public ProfileBanEntry get(GameProfile profile) {
        return this.entries.get(profile.getId());
    }
}
