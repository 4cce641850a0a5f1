// Stand-in for the game's IBakedModelWrapper (host interface missing from the first commit): a baked block or item model.
package app.render;

import java.util.List;

public interface IBakedModelWrapper {
    List<BakedQuad> getQuads(BlockState state, EnumFacing side, long rand);

    boolean isAmbientOcclusion();

    boolean isGui3d();

    TextureAtlasSprite getParticleTexture();

    ItemCameraTransforms getItemCameraTransforms();

    ItemOverrideList getItemOverrides();
}
