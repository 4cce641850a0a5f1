// Stand-in for the game's ModelCopier (host class missing from the first commit): copies a baked model with its own quad lists.
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelCopier {
    public static IBakedModelWrapper copy(IBakedModelWrapper model) {
        Map<EnumFacing, List<BakedQuad>> faceQuads = new HashMap<>();
        for (EnumFacing face : EnumFacing.VALUES) {
            faceQuads.put(face, new ArrayList<>(model.getQuads(null, face, 0L)));
        }
        return new SimpleBakedModel(new ArrayList<>(model.getQuads(null, null, 0L)), faceQuads, model.isAmbientOcclusion(), model.isGui3d(), model.getParticleTexture(), model.getItemCameraTransforms(), model.getItemOverrides());
    }
}
