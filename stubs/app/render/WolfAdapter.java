// Stand-in for the game's WolfAdapter (host class missing from the first commit): the custom-model adapter "wolf"; it makes no
// model and no renderer.
package app.render;

public class WolfAdapter extends ModelAdapter {
    public WolfAdapter() { super(Entity.class, "wolf", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
