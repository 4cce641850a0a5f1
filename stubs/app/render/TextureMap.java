// Stand-in for the game's TextureMap (host class missing from the first commit): the block texture atlas.
package app.render;

import java.util.HashMap;
import java.util.Map;

public class TextureMap {
    public static final ResourceLocation LOCATION_BLOCKS_TEXTURE = new ResourceLocation("textures/atlas/blocks.png");
    private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();

    public TextureAtlasSprite getAtlasSprite(String name) {
        return this.sprites.get(name);
    }

    public TextureAtlasSprite getSpriteAt(float u, float v) {
        return null;
    }

    public ResourceLocation getSpriteLocation(ResourceLocation location) {
        return location;
    }

    public void loadSprite(ResourceManager resourceManager, TextureAtlasSprite sprite) {
    }
}
