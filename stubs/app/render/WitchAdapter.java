// Stand-in for the game's WitchAdapter (host class missing from the first commit): the custom-model adapter "witch"; it makes no
// model and no renderer.
package app.render;

public class WitchAdapter extends ModelAdapter {
    public WitchAdapter() { super(Entity.class, "witch", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
