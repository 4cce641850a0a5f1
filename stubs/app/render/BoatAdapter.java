// Stand-in for the game's BoatAdapter (host class missing from the first commit): the custom-model adapter "boat"; it makes no
// model and no renderer.
package app.render;

public class BoatAdapter extends ModelAdapter {
    public BoatAdapter() { super(Entity.class, "boat", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
