// Stand-in for the game's GiantAdapter (host class missing from the first commit): the custom-model adapter "giant"; it makes no
// model and no renderer.
package app.render;

public class GiantAdapter extends ModelAdapter {
    public GiantAdapter() { super(Entity.class, "giant", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
