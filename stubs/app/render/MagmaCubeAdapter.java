// Stand-in for the game's MagmaCubeAdapter (host class missing from the first commit): the custom-model adapter "magma_cube"; it makes no
// model and no renderer.
package app.render;

public class MagmaCubeAdapter extends ModelAdapter {
    public MagmaCubeAdapter() { super(Entity.class, "magma_cube", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
