// Stand-in for the game's ShulkerBulletRenderer (host class missing from the first commit): the shulker bullet renderer.
package app.render;

public class ShulkerBulletRenderer extends EntityRenderer<Entity> {
    public ShulkerBulletRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public ResourceLocation getEntityTexture(Entity entity) {
        return null;
    }
}
