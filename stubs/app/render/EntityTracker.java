// Stand-in for the game's EntityTracker (host class missing from the first commit).
package app.render;

public class EntityTracker {
    private final ServerWorld world;
    private int viewDistance;

    public EntityTracker(ServerWorld world) {
        this.world = world;
    }

    public void sendToTracking(Entity entity, Packet<?> packet) {
    }

    public void untrackEntity(Entity entity) {
    }

    public void removePlayer(ServerPlayerEntity player) {
    }

    public void setViewDistance(int viewDistance) {
        this.viewDistance = viewDistance;
    }
}
