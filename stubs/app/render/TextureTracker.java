// Stand-in for the game's TextureTracker (host class missing from the first commit): the registry of tracked textures.
package app.render;

import java.util.IdentityHashMap;
import java.util.Map;

public class TextureTracker {
    private static final Map<AbstractTexture2, TextureHandle> handles = new IdentityHashMap<>();

    public static void track(int glId, int width, int height, AbstractTexture2 owner) {
        handles.put(owner, new TextureHandle(glId, width, height));
    }

    public static void upload(int glId, int[] pixels, int width, int height, AbstractTexture2 owner) {
        TextureUtil.uploadTexture(glId, pixels, width, height);
    }

    public static void unregister(AbstractTexture2 owner, int glId) {
        handles.remove(owner);
    }

    public static TextureHandle getHandle(AbstractTexture2 owner) {
        return handles.get(owner);
    }
}
