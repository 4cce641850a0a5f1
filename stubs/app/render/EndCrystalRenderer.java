// Stand-in for the game's EndCrystalRenderer (host class missing from the first commit): the end crystal renderer.
package app.render;

public class EndCrystalRenderer extends EntityRenderer<Entity> {
    public EndCrystalRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
