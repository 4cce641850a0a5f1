// Stand-in for the game's EnderCrystalAdapter (host class missing from the first commit): the custom-model adapter "ender_crystal"; it makes no
// model and no renderer.
package app.render;

public class EnderCrystalAdapter extends ModelAdapter {
    public EnderCrystalAdapter() { super(Entity.class, "ender_crystal", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
