// Stand-in for the game's VexAdapter (host class missing from the first commit): the custom-model adapter "vex"; it makes no
// model and no renderer.
package app.render;

public class VexAdapter extends ModelAdapter {
    public VexAdapter() { super(Entity.class, "vex", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
