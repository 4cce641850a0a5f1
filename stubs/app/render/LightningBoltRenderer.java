// Stand-in for the game's LightningBoltRenderer (host class missing from the first commit): the lightning bolt renderer.
package app.render;

public class LightningBoltRenderer extends EntityRenderer<Entity> {
    public LightningBoltRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
