// Stand-in for the game's ServerBossBar (host class missing from the first commit).
package app.render;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class ServerBossBar extends BossBar {
    private final Set<ServerPlayerEntity> players = new HashSet<>();

    public ServerBossBar(TextComponent name, BossBarColor color, BossBarOverlay overlay) {
        super(UUID.randomUUID(), name, color, overlay);
    }

    public void addPlayer(ServerPlayerEntity player) {
        this.players.add(player);
    }

    public void removePlayer(ServerPlayerEntity player) {
        this.players.remove(player);
    }
}
