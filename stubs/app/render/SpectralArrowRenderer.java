// Stand-in for the game's SpectralArrowRenderer (host class missing from the first commit): the spectral arrow renderer.
package app.render;

public class SpectralArrowRenderer extends EntityRenderer<Entity> {
    public SpectralArrowRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
