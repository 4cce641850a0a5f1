// Stand-in for the game's IronGolemAdapter (host class missing from the first commit): the custom-model adapter "iron_golem"; it makes no
// model and no renderer.
package app.render;

public class IronGolemAdapter extends ModelAdapter {
    public IronGolemAdapter() { super(Entity.class, "iron_golem", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
