// Stand-in for the game's ZombieAdapter (host class missing from the first commit): the custom-model adapter "zombie", with the
// zombie's humanoid model and renderer.
package app.render;

public class ZombieAdapter extends HumanoidAdapter {
    public ZombieAdapter() { super(ZombieEntity.class, "zombie", 0.5F); }
    public ModelBase createModel() { return new ZombieModel(); }

    public RendererHandle createRenderer(ModelBase model, float shadowSize) {
        ZombieRenderer2 renderer = new ZombieRenderer2(Minecraft2.getInstance().getRenderManager());
        renderer.model = model;
        renderer.shadowSize = shadowSize;
        return renderer;
    }
}
