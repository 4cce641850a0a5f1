/*
 * Renderer whose texture lookup always returns null. bindEntityTexture therefore binds nothing
 * unless an override texture has been set.
 */
package app.render;

import javax.annotation.Nullable;

public class UntexturedEntityRenderer extends EntityRenderer {
    public UntexturedEntityRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager);
    }

    @Nullable
    public ResourceLocation getTexture(EntityLivingBase entity) {
        return null;
    }

    @Override
    @Nullable
    public ResourceLocation getEntityTexture(Entity entity) {
        // Non-EntityLivingBase entities fail this cast.
        return this.getTexture((EntityLivingBase)entity);
    }
}
