// Stand-in for the game's TileEntityRenderer (host class missing from the first commit): the base renderer of block entities.
package app.render;

public abstract class TileEntityRenderer<T extends TileEntity> implements RendererHandle {
    /** The crack overlays, one for each stage of breaking a block. */
    protected static final ResourceLocation[] destroyStages = new ResourceLocation[10];
    protected BlockEntityRenderDispatcher rendererDispatcher;
    private Class entityClass;
    private ResourceLocation model;

    static {
        for (int i = 0; i < destroyStages.length; ++i) {
            destroyStages[i] = new ResourceLocation("textures/blocks/destroy_stage_" + i + ".png");
        }
    }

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

    /** Switches the outline drawing state on or off; the game does it. */
    protected void setOutlineMode(boolean outline) {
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
