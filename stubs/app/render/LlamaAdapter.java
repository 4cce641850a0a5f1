// Stand-in for the game's LlamaAdapter (host class missing from the first commit): the custom-model adapter "llama"; it makes no
// model and no renderer.
package app.render;

public class LlamaAdapter extends ModelAdapter {
    public LlamaAdapter() { super(Entity.class, "llama", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
