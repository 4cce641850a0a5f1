// Stand-in for the game's SkinManager (host class missing from the first commit): player skin loading. No skins are
// downloaded, so profiles have no textures.
package app.render;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import java.util.HashMap;
import java.util.Map;

public class SkinManager {
    public static void registerSkins(Map<String, PlayerRenderer2> skinRenderers) {
    }

    public Map<MinecraftProfileTexture.Type, MinecraftProfileTexture> getTextures(GameProfile profile) {
        return new HashMap<>();
    }

    public ResourceLocation loadSkin(MinecraftProfileTexture texture, MinecraftProfileTexture.Type type) {
        return null;
    }

    public void loadProfileTextures(GameProfile profile, SkinAvailableCallback callback, boolean requireSecure) {
    }

    public interface SkinAvailableCallback {
        void skinAvailable(MinecraftProfileTexture.Type type, ResourceLocation location, MinecraftProfileTexture profileTexture);
    }
}
