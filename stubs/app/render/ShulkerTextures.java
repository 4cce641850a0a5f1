// Stand-in for the game's ShulkerTextures (host class missing from the first commit): the shulker box texture of each colour.
package app.render;

public class ShulkerTextures {
    public static final ResourceLocation[] colorTextures = new ResourceLocation[16];
}
