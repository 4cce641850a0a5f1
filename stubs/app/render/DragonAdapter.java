// Stand-in for the game's DragonAdapter (host class missing from the first commit): the custom-model adapter "dragon"; it makes no
// model and no renderer.
package app.render;

public class DragonAdapter extends ModelAdapter {
    public DragonAdapter() { super(Entity.class, "dragon", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
