// Stand-in for the game's ZombieAdapter (host class missing from the first commit): the custom-model adapter "zombie"; it makes no
// model and no renderer.
package app.render;

public class ZombieAdapter extends ModelAdapter {
    public ZombieAdapter() { super(Entity.class, "zombie", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
