// Stand-in for the game's StrayAdapter (host class missing from the first commit): the custom-model adapter "stray"; it makes no
// model and no renderer.
package app.render;

public class StrayAdapter extends ModelAdapter {
    public StrayAdapter() { super(Entity.class, "stray", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
