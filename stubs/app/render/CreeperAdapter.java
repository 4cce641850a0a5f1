// Stand-in for the game's CreeperAdapter (host class missing from the first commit): the custom-model adapter "creeper"; it makes no
// model and no renderer.
package app.render;

public class CreeperAdapter extends ModelAdapter {
    public CreeperAdapter() { super(Entity.class, "creeper", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
