// Stand-in for the game's LeadKnotAdapter (host class missing from the first commit): the custom-model adapter "lead_knot"; it makes no
// model and no renderer.
package app.render;

public class LeadKnotAdapter extends ModelAdapter {
    public LeadKnotAdapter() { super(Entity.class, "lead_knot", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
