// Stand-in for the game's PistonTextures (host class missing from the first commit): the texture a moving piston's block models are drawn with, the block atlas.
package app.render;

public class PistonTextures {
    public static final ResourceLocation DESTROY_STAGE = TextureMap.LOCATION_BLOCKS_TEXTURE;
}
