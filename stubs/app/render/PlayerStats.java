// Stand-in for the game's PlayerStats (host class missing from the first commit).
package app.render;

import java.io.File;

public class PlayerStats {
    private final MinecraftServer server;
    private final File file;

    public PlayerStats(MinecraftServer server, File file) {
        this.server = server;
        this.file = file;
    }

    public void load() {
    }

    public void save() {
    }

    public void sendStats() {
    }
}
