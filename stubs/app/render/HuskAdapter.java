// Stand-in for the game's HuskAdapter (host class missing from the first commit): the custom-model adapter "husk"; it makes no
// model and no renderer.
package app.render;

public class HuskAdapter extends ModelAdapter {
    public HuskAdapter() { super(Entity.class, "husk", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
