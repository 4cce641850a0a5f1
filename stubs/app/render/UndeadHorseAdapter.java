// Stand-in for the game's UndeadHorseAdapter (host class missing from the first commit): the custom-model adapter "undead_horse"; it makes no
// model and no renderer.
package app.render;

public class UndeadHorseAdapter extends ModelAdapter {
    public UndeadHorseAdapter() { super(Entity.class, "undead_horse", 0.5F); }
    public ModelBase createModel() { return null; }
    public ModelPart getModelPart(ModelBase model, String partName) { return null; }
    public RendererHandle createRenderer(ModelBase model, float shadowSize) { return null; }
}
