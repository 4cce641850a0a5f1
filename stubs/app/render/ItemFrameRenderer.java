// Stand-in for the game's ItemFrameRenderer (host class missing from the first commit): the item frame renderer.
package app.render;

public class ItemFrameRenderer extends EntityRenderer<Entity> {
    public ItemFrameRenderer(EntityRenderDispatcher renderManager, ItemModelRenderer itemRenderer) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
