// Stand-in for the game's GuardianAdapter (host class missing from the first commit): the custom-model adapter "guardian"; it makes no
// model and no renderer.
package app.render;

public class GuardianAdapter extends ModelAdapter {
    public GuardianAdapter() { super(Entity.class, "guardian", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
