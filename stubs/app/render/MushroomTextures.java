// Stand-in for the game's MushroomTextures (host class missing from the first commit): the mooshroom mushroom texture.
package app.render;

public class MushroomTextures {
    public static final ResourceLocation MUSHROOM = new ResourceLocation("textures/blocks/mushroom_red.png");
}
