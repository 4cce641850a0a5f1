// Stand-in for the game's ShieldTextures (host class missing from the first commit): shield and banner pattern textures.
package app.render;

import java.util.List;

public class ShieldTextures {
    public static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("textures/entity/shield_base_nopattern.png");
    public static final PatternRegistry PATTERN_REGISTRY = new PatternRegistry();

    public static class PatternRegistry {
        public ResourceLocation getTextureLocation(String key, List<String> patterns, List<EnumDyeColor> colors) {
            return DEFAULT_TEXTURE;
        }
    }
}
