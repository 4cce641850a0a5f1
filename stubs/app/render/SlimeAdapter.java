// Stand-in for the game's SlimeAdapter (host class missing from the first commit): the custom-model adapter "slime"; it makes no
// model and no renderer.
package app.render;

public class SlimeAdapter extends ModelAdapter {
    public SlimeAdapter() { super(Entity.class, "slime", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
