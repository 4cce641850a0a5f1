// Stand-in for the game's MobSpawner (host class missing from the first commit).
package app.render;

public class MobSpawner {
    public int findChunksForSpawning(ServerWorld world, boolean spawnHostiles, boolean spawnPeacefuls, boolean spawnOnSetTick) {
        return 0;
    }
}
