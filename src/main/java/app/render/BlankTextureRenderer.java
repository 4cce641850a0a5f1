/*
 * Draws an entity as its bounding box alone, shifted by the render position minus the entity's
 * last-tick position, then lets the base renderer finish; it gives no texture.
 */
package app.render;

import javax.annotation.Nullable;

public class BlankTextureRenderer extends EntityRenderer<Entity> {
    public BlankTextureRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Override
    public void render(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlState.pushMatrix();
        renderBoundingBox(
                entity.getBoundingBox(),
                x - entity.lastTickPosX,
                y - entity.lastTickPosY,
                z - entity.lastTickPosZ
        );
        GlState.popMatrix();
        super.render(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    @Nullable
    public ResourceLocation getEntityTexture(Entity entity) {
        // Null means no texture is bound for this entity.
        return null;
    }
}
