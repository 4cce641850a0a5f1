/*
 * Holds the name, player id, access token and account type of a logged-in user, all fixed at
 * construction. It can format the token and id as one session string and build a GameProfile whose
 * UUID is parsed from the player id.
 */
package app.render;

import com.google.common.collect.Maps;
import com.mojang.authlib.GameProfile;
import com.mojang.util.UUIDTypeAdapter;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class Session {
    private final String username;
    private final String playerId;
    private final String accessToken;
    private final UserType userType;

    public Session(String usernameIn, String playerIdIn, String accessTokenIn, String userTypeIn) {
        username = usernameIn;
        playerId = playerIdIn;
        accessToken = accessTokenIn;
        // fromName returns null for an unknown type name, so userType can be null.
        userType = UserType.fromName(userTypeIn);
    }

    public String toSessionString() {
        // Produces "token:" followed by the access token, a colon and the player id.
        return "token:" + accessToken + ":" + playerId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getUsername() {
        return username;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public GameProfile toGameProfile() {
        try {
            final UUID uuid = UUIDTypeAdapter.fromString(this.getPlayerId());
            return new GameProfile(uuid, this.getUsername());
        } catch (IllegalArgumentException e) {
            return new GameProfile((UUID)null, this.getUsername());
        }
    }

    public static enum UserType {
        LEGACY("legacy"),
        MOJANG("mojang");

        private static final Map<String, Session.UserType> BY_NAME = Maps.newHashMap();
        private final String name;

        private UserType(String name) {
            this.name = name;
        }

        @Nullable
        public static Session.UserType fromName(String name) {
            // The lookup is case-insensitive because the name is lower-cased with the root locale
            // and every key is lower-case; unknown names give null.
            return (UserType)BY_NAME.get(name.toLowerCase(Locale.ROOT));
        }

        static {
            // Fills the map from each constant's lower-case name once, when the enum is first
            // loaded.
            for(Session.UserType type : values()) {
                BY_NAME.put(type.name, type);
            }
        }
    }
}
