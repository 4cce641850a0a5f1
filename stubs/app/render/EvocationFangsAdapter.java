// Stand-in for the game's EvocationFangsAdapter (host class missing from the first commit): the custom-model adapter "evocation_fangs"; it makes no
// model and no renderer.
package app.render;

public class EvocationFangsAdapter extends ModelAdapter {
    public EvocationFangsAdapter() { super(Entity.class, "evocation_fangs", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
