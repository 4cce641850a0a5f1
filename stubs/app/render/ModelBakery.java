// Stand-in for the game's ModelBakery (host class missing from the first commit): the baked model registry. Nothing is
// baked, so every lookup gives the missing model.
package app.render;

public class ModelBakery {
    public IBakedModelWrapper getModel(IBakedModel location) {
        return null;
    }

    public IBakedModelWrapper getMissingModel() {
        return null;
    }
}
