// Stand-in for the game's WitherAdapter (host class missing from the first commit): the custom-model adapter "wither"; it makes no
// model and no renderer.
package app.render;

public class WitherAdapter extends ModelAdapter {
    public WitherAdapter() { super(Entity.class, "wither", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
