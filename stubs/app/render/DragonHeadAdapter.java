// Stand-in for the game's DragonHeadAdapter (host class missing from the first commit): the custom-model adapter "dragon_head"; it makes no
// model and no renderer.
package app.render;

public class DragonHeadAdapter extends ModelAdapter {
    public DragonHeadAdapter() { super(TileEntity.class, "dragon_head", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
