// Stand-in for the game's ElderGuardianRenderer (host class missing from the first commit): the elder guardian renderer.
package app.render;

public class ElderGuardianRenderer extends LeashedMobRenderer {
    public ElderGuardianRenderer(EntityRenderDispatcher renderManager) {
        super(renderManager, new GuardianModel(), 1.2F);
    }
}
