// Stand-in for the game's ItemTextureOverrides (host class missing from the first commit): custom item textures; none are
// loaded, so the default is kept.
package app.render;

public class ItemTextureOverrides {
    public static ResourceLocation getTexture(ItemStack stack, ResourceLocation defaultTexture) {
        return defaultTexture;
    }
}
