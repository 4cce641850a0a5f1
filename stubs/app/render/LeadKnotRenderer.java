// Stand-in for the game's LeadKnotRenderer (host class missing from the first commit): the leash knot renderer.
package app.render;

public class LeadKnotRenderer extends EntityRenderer<Entity> {
    public LeadKnotRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
