// Stand-in for the game's OpEntry (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;

public class OpEntry {
    final GameProfile profile;
    final int permissionLevel;
    final boolean bypassesPlayerLimit;

    public OpEntry(GameProfile profile, int permissionLevel, boolean bypassesPlayerLimit) {
        this.profile = profile;
        this.permissionLevel = permissionLevel;
        this.bypassesPlayerLimit = bypassesPlayerLimit;
    }
}
