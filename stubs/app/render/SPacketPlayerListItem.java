// Stand-in for the game's SPacketPlayerListItem (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SPacketPlayerListItem implements Packet {
    private final Action action;
    private final List<AddPlayerData> players = new ArrayList<>();

    public SPacketPlayerListItem(Action action, ServerPlayerEntity... players) {
        this(action, Arrays.asList(players));
    }

    public SPacketPlayerListItem(Action action, Iterable<ServerPlayerEntity> players) {
        this.action = action;
        for (ServerPlayerEntity player : players) {
            this.players.add(new AddPlayerData(player.getGameProfile(), 0, player.interactionManager.getGameType(), player.getTeam()));
        }
    }

    public SPacketPlayerListItem(Action action, AddPlayerData... players) {
        this.action = action;
        this.players.addAll(Arrays.asList(players));
    }

    public Action getAction() {
        return this.action;
    }

    public List<AddPlayerData> getEntries() {
        return this.players;
    }

    public enum Action {
        ADD_PLAYER,
        UPDATE_GAME_MODE,
        UPDATE_LATENCY,
        UPDATE_DISPLAY_NAME,
        REMOVE_PLAYER
    }

    public static class AddPlayerData {
        private final GameProfile profile;
        private final int latency;
        private final GameType gameType;
        private final ScorePlayerTeam team;

        public AddPlayerData(GameProfile profile, int latency, GameType gameType, ScorePlayerTeam team) {
            this.profile = profile;
            this.latency = latency;
            this.gameType = gameType;
            this.team = team;
        }

        public GameProfile getProfile() {
            return this.profile;
        }

        public int getLatency() {
            return this.latency;
        }

        public GameType getGameType() {
            return this.gameType;
        }

        public ScorePlayerTeam getTeam() {
            return this.team;
        }
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
        ((PacketVisitor) listener).handlePlayerListItem(this);
    }
}
