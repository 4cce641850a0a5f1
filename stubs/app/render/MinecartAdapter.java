// Stand-in for the game's MinecartAdapter (host class missing from the first commit): the custom-model adapter "minecart"; it makes no
// model and no renderer.
package app.render;

public class MinecartAdapter extends ModelAdapter {
    public MinecartAdapter() { super(Entity.class, "minecart", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
