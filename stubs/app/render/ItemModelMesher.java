// Stand-in for the game's ItemModelMesher (host class missing from the first commit; not in the gap map): the item model
// lookup of the item renderer. No models are baked, so nothing is found.
package app.render;

public class ItemModelMesher {
    public IBakedModelWrapper getItemModel(ItemStack stack) {
        return null;
    }

    public TextureAtlasSprite getParticleIcon(Item item) {
        return null;
    }
}
