// Stand-in for the game's BookAdapter (host class missing from the first commit): the custom-model adapter "book"; it makes no
// model and no renderer.
package app.render;

public class BookAdapter extends ModelAdapter {
    public BookAdapter() { super(TileEntity.class, "book", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
