// Stand-in for the game's DragonFireballRenderer (host class missing from the first commit): the dragon fireball renderer.
package app.render;

public class DragonFireballRenderer extends EntityRenderer<Entity> {
    public DragonFireballRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
