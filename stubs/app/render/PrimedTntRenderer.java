// Stand-in for the game's PrimedTntRenderer (host class missing from the first commit): the primed TNT renderer.
package app.render;

public class PrimedTntRenderer extends EntityRenderer<Entity> {
    public PrimedTntRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
