// Stand-in for the game's default player skins (host class missing from the first commit).
package app.render;

import java.util.UUID;

public class DefaultSkins {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");

    public static ResourceLocation getDefaultSkin() {
        return STEVE;
    }

    public static ResourceLocation getDefaultSkin(UUID id) {
        return STEVE;
    }

    public static String getModelType(UUID id) {
        return "default";
    }
}
