// Stand-in for the game's VillagerAdapter (host class missing from the first commit): the custom-model adapter "villager"; it makes no
// model and no renderer.
package app.render;

public class VillagerAdapter extends ModelAdapter {
    public VillagerAdapter() { super(Entity.class, "villager", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
