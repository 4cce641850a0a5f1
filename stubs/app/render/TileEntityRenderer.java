// Stand-in for the game's TileEntityRenderer (host class missing from the first commit): the base renderer of block entities.
package app.render;

public abstract class TileEntityRenderer<T extends TileEntity> implements RendererHandle {
    protected BlockEntityRenderDispatcher rendererDispatcher;
    private Class entityClass;
    private ResourceLocation model;

    public void render(T te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
    }

    public void renderEmpty() {
    }

    public boolean isGlobalRenderer(T te) {
        return false;
    }

    public void setRendererDispatcher(BlockEntityRenderDispatcher rendererDispatcher) {
        this.rendererDispatcher = rendererDispatcher;
    }

    protected void bindTexture(ResourceLocation location) {
        if (this.rendererDispatcher != null && this.rendererDispatcher.textureManager != null) {
            this.rendererDispatcher.textureManager.bindTexture(location);
        }
    }

    protected World getWorld() {
        return this.rendererDispatcher.world;
    }

    public ColorFontRenderer getFontRenderer() {
        return this.rendererDispatcher.getFontRenderer();
    }

    @Override
    public Class getEntityClass() {
        return this.entityClass;
    }

    @Override
    public void setEntityClass(Class entityClass) {
        this.entityClass = entityClass;
    }

    @Override
    public ResourceLocation getModel() {
        return this.model;
    }

    @Override
    public void setModel(ResourceLocation location) {
        this.model = location;
    }
}
