// Stand-in for the game's ItemModelMesher (host class missing from the first commit; not in the gap map): the item model
// lookup of the item renderer. No models are baked: every item gets a plain model, 3D for a block.
package app.render;

public class ItemModelMesher {
    public IBakedModelWrapper getItemModel(ItemStack stack) {
        boolean block = stack.getItem() instanceof BlockItemTooltip;
        return new IBakedModelWrapper() {
            @Override
            public java.util.List<BakedQuad> getQuads(BlockState state, EnumFacing side, long rand) {
                return java.util.Collections.emptyList();
            }

            @Override
            public boolean isAmbientOcclusion() {
                return false;
            }

            @Override
            public boolean isGui3d() {
                return block;
            }

            @Override
            public TextureAtlasSprite getParticleTexture() {
                return null;
            }

            @Override
            public ItemCameraTransforms getItemCameraTransforms() {
                return ItemCameraTransforms.DEFAULT;
            }

            @Override
            public ItemOverrideList getItemOverrides() {
                return null;
            }
        };
    }

    public TextureAtlasSprite getParticleIcon(Item item) {
        return null;
    }
}
