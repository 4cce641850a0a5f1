// Stand-in for the game's ZombieVillagerRendererHandle (host class missing from the first commit): the zombie villager renderer.
package app.render;

public class ZombieVillagerRendererHandle extends LeashedMobRenderer {
    public ZombieVillagerRendererHandle(EntityRenderDispatcher renderManager) {
        super(renderManager, new ZombieVillagerModel(), 0.5F);
    }
}
