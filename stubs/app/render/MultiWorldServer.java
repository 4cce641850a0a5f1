// Stand-in for the game's MultiWorldServer, a server world that runs sub-worlds along with it (host class missing from the first commit).
package app.render;

public class MultiWorldServer extends ServerWorld {
    public MultiWorldServer(MinecraftServer server, SaveFolder saveFolder, WorldSettings settings, int dimensionType, Profiler profiler) {
        super(server, saveFolder, settings, dimensionType, profiler);
    }

    public void tickSubWorlds() {
    }
}
