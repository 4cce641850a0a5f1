// Stand-in for the game's SimpleBakedModel (host class missing from the first commit): a baked model made of quad lists.
package app.render;

import java.util.List;
import java.util.Map;

public class SimpleBakedModel implements IBakedModelWrapper {
    private final List<BakedQuad> generalQuads;
    private final Map<EnumFacing, List<BakedQuad>> faceQuads;
    private final boolean ambientOcclusion;
    private final boolean gui3d;
    private final TextureAtlasSprite particleTexture;
    private final ItemCameraTransforms cameraTransforms;
    private final ItemOverrideList itemOverrides;

    public SimpleBakedModel(List<BakedQuad> generalQuads, Map<EnumFacing, List<BakedQuad>> faceQuads, boolean ambientOcclusion, boolean gui3d, TextureAtlasSprite particleTexture, ItemCameraTransforms cameraTransforms, ItemOverrideList itemOverrides) {
        this.generalQuads = generalQuads;
        this.faceQuads = faceQuads;
        this.ambientOcclusion = ambientOcclusion;
        this.gui3d = gui3d;
        this.particleTexture = particleTexture;
        this.cameraTransforms = cameraTransforms;
        this.itemOverrides = itemOverrides;
    }

    @Override
    public List<BakedQuad> getQuads(BlockState state, EnumFacing side, long rand) {
        return side == null ? this.generalQuads : this.faceQuads.get(side);
    }

    @Override
    public boolean isAmbientOcclusion() {
        return this.ambientOcclusion;
    }

    @Override
    public boolean isGui3d() {
        return this.gui3d;
    }

    @Override
    public TextureAtlasSprite getParticleTexture() {
        return this.particleTexture;
    }

    @Override
    public ItemCameraTransforms getItemCameraTransforms() {
        return this.cameraTransforms;
    }

    @Override
    public ItemOverrideList getItemOverrides() {
        return this.itemOverrides;
    }
}
