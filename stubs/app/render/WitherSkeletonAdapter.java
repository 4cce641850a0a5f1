// Stand-in for the game's WitherSkeletonAdapter (host class missing from the first commit): the custom-model adapter "wither_skeleton"; it makes no
// model and no renderer.
package app.render;

public class WitherSkeletonAdapter extends ModelAdapter {
    public WitherSkeletonAdapter() { super(Entity.class, "wither_skeleton", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
