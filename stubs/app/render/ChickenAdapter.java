// Stand-in for the game's ChickenAdapter (host class missing from the first commit): the custom-model adapter "chicken"; it makes no
// model and no renderer.
package app.render;

public class ChickenAdapter extends ModelAdapter {
    public ChickenAdapter() { super(Entity.class, "chicken", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
