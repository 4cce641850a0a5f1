// Stand-in for the game's HeadSkeletonAdapter (host class missing from the first commit): the custom-model adapter "head_skeleton"; it makes no
// model and no renderer.
package app.render;

public class HeadSkeletonAdapter extends ModelAdapter {
    public HeadSkeletonAdapter() { super(TileEntity.class, "head_skeleton", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
