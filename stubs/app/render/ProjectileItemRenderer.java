// Stand-in for the game's ProjectileItemRenderer (host class missing from the first commit): draws a thrown entity as its item.
package app.render;

public class ProjectileItemRenderer<T extends Entity> extends EntityRenderer<T> {
    protected final Item item;
    private final ItemModelRenderer itemRenderer;

    public ProjectileItemRenderer(EntityRenderDispatcher renderManager, Item item, ItemModelRenderer itemRenderer) {
        super(renderManager);
        this.item = item;
        this.itemRenderer = itemRenderer;
    }

    public ItemStack getStack(T entity) {
        return new ItemStack(this.item);
    }

    @Override
    public ResourceLocation getEntityTexture(T entity) {
        return TextureMap.LOCATION_BLOCKS_TEXTURE;
    }
}
