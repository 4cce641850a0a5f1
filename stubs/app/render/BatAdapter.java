// Stand-in for the game's BatAdapter (host class missing from the first commit): the custom-model adapter "bat"; it makes no
// model and no renderer.
package app.render;

public class BatAdapter extends ModelAdapter {
    public BatAdapter() { super(Entity.class, "bat", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
