// Stand-in for the game's ServerScoreboard (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class ServerScoreboard extends Scoreboard {
    private final MinecraftServer server;
    private final List<ScoreboardListener> listeners = new ArrayList<>();

    public ServerScoreboard(MinecraftServer server) {
        this.server = server;
    }

    public void addListener(ScoreboardListener listener) {
        this.listeners.add(listener);
    }
}
