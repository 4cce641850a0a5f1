// Stand-in for the game's LargeChestAdapter (host class missing from the first commit): the custom-model adapter "large_chest"; it makes no
// model and no renderer.
package app.render;

public class LargeChestAdapter extends ModelAdapter {
    public LargeChestAdapter() { super(TileEntity.class, "large_chest", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
