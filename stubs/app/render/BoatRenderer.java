// Stand-in for the game's BoatRenderer (host class missing from the first commit): the boat renderer.
package app.render;

public class BoatRenderer extends EntityRenderer<Entity> {
    public BoatRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
