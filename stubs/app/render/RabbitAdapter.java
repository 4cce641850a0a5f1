// Stand-in for the game's RabbitAdapter (host class missing from the first commit): the custom-model adapter "rabbit"; it makes no
// model and no renderer.
package app.render;

public class RabbitAdapter extends ModelAdapter {
    public RabbitAdapter() { super(Entity.class, "rabbit", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
