// Stand-in for the game's HeadHumanoidAdapter (host class missing from the first commit): the custom-model adapter "head_humanoid"; it makes no
// model and no renderer.
package app.render;

public class HeadHumanoidAdapter extends ModelAdapter {
    public HeadHumanoidAdapter() { super(TileEntity.class, "head_humanoid", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
