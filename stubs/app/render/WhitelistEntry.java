// Stand-in for the game's WhitelistEntry (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;

public class WhitelistEntry {
    final GameProfile profile;

    public WhitelistEntry(GameProfile profile) {
        this.profile = profile;
    }
}
