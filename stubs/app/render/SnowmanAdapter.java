// Stand-in for the game's SnowmanAdapter (host class missing from the first commit): the custom-model adapter "snowman"; it makes no
// model and no renderer.
package app.render;

public class SnowmanAdapter extends ModelAdapter {
    public SnowmanAdapter() { super(Entity.class, "snowman", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
