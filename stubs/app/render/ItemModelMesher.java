// Stand-in for the game's ItemModelMesher (host class missing from the first commit; not in the gap map): the item model
// lookup of the item renderer. No models are baked, so every item gets an empty model: 3D for a block, else flat.
package app.render;

public class ItemModelMesher {
    private static final IBakedModelWrapper EMPTY = new SimpleBakedModel(java.util.Collections.emptyList(), new java.util.EnumMap<>(EnumFacing.class),
            false, false, null, ItemCameraTransforms.DEFAULT, null);
    private static final IBakedModelWrapper EMPTY_BLOCK = new SimpleBakedModel(java.util.Collections.emptyList(), new java.util.EnumMap<>(EnumFacing.class),
            false, true, null, ItemCameraTransforms.DEFAULT, null);

    public IBakedModelWrapper getItemModel(ItemStack stack) {
        return stack.getItem() instanceof BlockItemTooltip ? EMPTY_BLOCK : EMPTY;
    }

    public TextureAtlasSprite getParticleIcon(Item item) {
        return null;
    }
}
