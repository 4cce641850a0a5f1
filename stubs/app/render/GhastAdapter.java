// Stand-in for the game's GhastAdapter (host class missing from the first commit): the custom-model adapter "ghast"; it makes no
// model and no renderer.
package app.render;

public class GhastAdapter extends ModelAdapter {
    public GhastAdapter() { super(Entity.class, "ghast", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
