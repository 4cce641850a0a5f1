// Stand-in for the game's PistonTextures (host class missing from the first commit): the piston destroy-stage texture.
package app.render;

public class PistonTextures {
    public static final ResourceLocation DESTROY_STAGE = new ResourceLocation("textures/blocks/destroy_stage_0.png");
}
