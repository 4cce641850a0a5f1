// Stand-in for the game's FireballTextures (host class missing from the first commit): the fireball texture.
package app.render;

public class FireballTextures {
    public static final ResourceLocation TEXTURE = new ResourceLocation("textures/items/fireball.png");
}
