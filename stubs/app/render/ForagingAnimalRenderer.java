// Stand-in for the game's ForagingAnimalRenderer (host class missing from the first commit): the parrot renderer.
package app.render;

public class ForagingAnimalRenderer extends LeashedMobRenderer {
    public static final ResourceLocation[] PARROT_TEXTURES = new ResourceLocation[5];

    public ForagingAnimalRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new ParrotModel(), 0.3F);
    }
}
