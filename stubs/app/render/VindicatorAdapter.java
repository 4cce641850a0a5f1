// Stand-in for the game's VindicatorAdapter (host class missing from the first commit): the custom-model adapter "vindicator"; it makes no
// model and no renderer.
package app.render;

public class VindicatorAdapter extends ModelAdapter {
    public VindicatorAdapter() { super(Entity.class, "vindicator", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
