// Stand-in for the game's HeadZombieAdapter (host class missing from the first commit): the custom-model adapter "head_zombie"; it makes no
// model and no renderer.
package app.render;

public class HeadZombieAdapter extends ModelAdapter {
    public HeadZombieAdapter() { super(TileEntity.class, "head_zombie", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
