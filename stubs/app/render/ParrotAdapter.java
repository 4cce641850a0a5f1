// Stand-in for the game's ParrotAdapter (host class missing from the first commit): the custom-model adapter "parrot"; it makes no
// model and no renderer.
package app.render;

public class ParrotAdapter extends ModelAdapter {
    public ParrotAdapter() { super(Entity.class, "parrot", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
