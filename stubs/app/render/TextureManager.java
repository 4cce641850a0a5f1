// Stand-in for the game's TextureManager (host class missing from the first commit): the registry of loaded textures.
package app.render;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class TextureManager {
    private final Map<ResourceLocation, Texture> textures = new HashMap<>();
    private final Map<String, Integer> dynamicTextureCounters = new HashMap<>();
    private final ResourceManager resourceManager;

    public TextureManager(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
    }

    /** Binds the texture at the location, loading it on first use. */
    public void bindTexture(ResourceLocation location) {
        Texture texture = this.textures.get(location);
        if (texture == null) {
            texture = new AbstractTexture(location) {
            };
            this.loadTexture(location, texture);
        }
        GlState.bindTexture(texture.getGlId());
    }

    public boolean loadTexture(ResourceLocation location, Texture texture) {
        this.textures.put(location, texture);
        try {
            texture.load(this.resourceManager);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public Texture getTexture(ResourceLocation location) {
        return this.textures.get(location);
    }

    public void deleteTexture(ResourceLocation location) {
        Texture texture = this.textures.remove(location);
        if (texture instanceof AbstractTexture2) {
            ((AbstractTexture2)texture).release();
        }
    }

    public ResourceLocation registerDynamicTexture(String name, DynamicTexture texture) {
        int id = this.dynamicTextureCounters.merge(name, 1, Integer::sum);
        ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, id));
        this.loadTexture(location, texture);
        return location;
    }
}
