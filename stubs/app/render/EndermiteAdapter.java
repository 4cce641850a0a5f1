// Stand-in for the game's EndermiteAdapter (host class missing from the first commit): the custom-model adapter "endermite"; it makes no
// model and no renderer.
package app.render;

public class EndermiteAdapter extends ModelAdapter {
    public EndermiteAdapter() { super(Entity.class, "endermite", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
