// Stand-in for the game's TippedArrowRenderer (host class missing from the first commit): the tipped arrow renderer.
package app.render;

public class TippedArrowRenderer extends EntityRenderer<Entity> {
    public TippedArrowRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
