// Stand-in for the game's LlamaSpitAdapter (host class missing from the first commit): the custom-model adapter "llama_spit"; it makes no
// model and no renderer.
package app.render;

public class LlamaSpitAdapter extends ModelAdapter {
    public LlamaSpitAdapter() { super(Entity.class, "llama_spit", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
