// Stand-in for the game's ItemModelMesher (host class missing from the first commit; not in the gap map): the item model
// lookup of the item renderer. No models are baked, so every item gets an empty, flat model.
package app.render;

public class ItemModelMesher {
    private static final IBakedModelWrapper EMPTY = new SimpleBakedModel(java.util.Collections.emptyList(), new java.util.EnumMap<>(EnumFacing.class),
            false, false, null, ItemCameraTransforms.DEFAULT, null);

    public IBakedModelWrapper getItemModel(ItemStack stack) {
        return EMPTY;
    }

    public TextureAtlasSprite getParticleIcon(Item item) {
        return null;
    }
}
