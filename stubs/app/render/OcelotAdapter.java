// Stand-in for the game's OcelotAdapter (host class missing from the first commit): the custom-model adapter "ocelot"; it makes no
// model and no renderer.
package app.render;

public class OcelotAdapter extends ModelAdapter {
    public OcelotAdapter() { super(Entity.class, "ocelot", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
