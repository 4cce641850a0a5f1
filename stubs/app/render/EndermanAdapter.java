// Stand-in for the game's EndermanAdapter (host class missing from the first commit): the custom-model adapter "enderman"; it makes no
// model and no renderer.
package app.render;

public class EndermanAdapter extends ModelAdapter {
    public EndermanAdapter() { super(Entity.class, "enderman", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
