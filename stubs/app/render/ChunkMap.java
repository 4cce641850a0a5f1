// Stand-in for the game's ChunkMap, the chunks watched by the server world's players (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChunkMap {
    private final ServerWorld world;
    private final List<ServerPlayerEntity> players = new ArrayList<>();
    private int viewDistance;

    public ChunkMap(ServerWorld world) {
        this.world = world;
    }

    public void tick() {
    }

    public boolean containsChunk(int x, int z) {
        return false;
    }

    public Iterator<LevelChunk> getChunkIterator() {
        return new ArrayList<LevelChunk>().iterator();
    }

    public void addPlayer(ServerPlayerEntity player) {
        this.players.add(player);
    }

    public void removePlayer(ServerPlayerEntity player) {
        this.players.remove(player);
    }

    public void removeEntity(ServerPlayerEntity player) {
        this.players.remove(player);
    }

    public void setViewDistance(int viewDistance) {
        this.viewDistance = viewDistance;
    }
}
