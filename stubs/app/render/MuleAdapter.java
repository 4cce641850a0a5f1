// Stand-in for the game's MuleAdapter (host class missing from the first commit): the custom-model adapter "mule"; it makes no
// model and no renderer.
package app.render;

public class MuleAdapter extends ModelAdapter {
    public MuleAdapter() { super(Entity.class, "mule", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
