// Stand-in for the game's PortalForcer, the server world's nether portal placer (host class missing from the first commit).
package app.render;

public class PortalForcer {
    private final ServerWorld world;

    public PortalForcer(ServerWorld world) {
        this.world = world;
    }

    public void placeInPortal(Entity entity, float rotationYaw) {
    }

    public void tickPortals(long worldTime) {
    }
}
