// Stand-in for the game's SquidAdapter (host class missing from the first commit): the custom-model adapter "squid"; it makes no
// model and no renderer.
package app.render;

public class SquidAdapter extends ModelAdapter {
    public SquidAdapter() { super(Entity.class, "squid", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
