// Stand-in for the game's HorseAdapter (host class missing from the first commit): the custom-model adapter "horse" and the base
// of its kin; it makes no model and no renderer.
package app.render;

public class HorseAdapter extends ModelAdapter {
    public HorseAdapter() { this(Entity.class, "horse", 0.5F); }
    public HorseAdapter(Class entityClass, String id, float shadowSize) { super(entityClass, id, shadowSize); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
