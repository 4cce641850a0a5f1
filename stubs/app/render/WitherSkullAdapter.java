// Stand-in for the game's WitherSkullAdapter (host class missing from the first commit): the custom-model adapter "wither_skull"; it makes no
// model and no renderer.
package app.render;

public class WitherSkullAdapter extends ModelAdapter {
    public WitherSkullAdapter() { super(Entity.class, "wither_skull", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
