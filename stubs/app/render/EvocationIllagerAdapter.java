// Stand-in for the game's EvocationIllagerAdapter (host class missing from the first commit): the custom-model adapter "evocation_illager"; it makes no
// model and no renderer.
package app.render;

public class EvocationIllagerAdapter extends ModelAdapter {
    public EvocationIllagerAdapter() { super(Entity.class, "evocation_illager", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
