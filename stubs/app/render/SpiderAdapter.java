// Stand-in for the game's SpiderAdapter (host class missing from the first commit): the custom-model adapter "spider" and the base
// of its kin; it makes no model and no renderer.
package app.render;

public class SpiderAdapter extends ModelAdapter {
    public SpiderAdapter() { this(Entity.class, "spider", 0.5F); }
    public SpiderAdapter(Class entityClass, String id, float shadowSize) { super(entityClass, id, shadowSize); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
