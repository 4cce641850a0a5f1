// Stand-in for the game's PlayerAdvancements (host class missing from the first commit).
package app.render;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PlayerAdvancements {
    private final MinecraftServer server;
    private final File file;
    private ServerPlayerEntity player;
    private final Map<Player, Set<String>> granted = new HashMap<>();

    public PlayerAdvancements(MinecraftServer server, File file, ServerPlayerEntity player) {
        this.server = server;
        this.file = file;
        this.player = player;
    }

    public void setPlayer(ServerPlayerEntity player) {
        this.player = player;
    }

    public boolean grantCriterion(Player advancement, String criterionName) {
        return this.granted.computeIfAbsent(advancement, k -> new HashSet<>()).add(criterionName);
    }

    public void save() {
    }

    public void refresh() {
    }

    public void dispose() {
    }
}
