// Stand-in for the game's MooshroomAdapter (host class missing from the first commit): the custom-model adapter "mooshroom"; it makes no
// model and no renderer.
package app.render;

public class MooshroomAdapter extends ModelAdapter {
    public MooshroomAdapter() { super(Entity.class, "mooshroom", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
