// Stand-in for the game's NetworkHandler (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class NetworkHandler {
    private final NetworkManager networkManager;
    private final GameProfile profile;
    private final Map<UUID, PlayerInfo> playerInfoMap = new HashMap<>();

    public NetworkHandler(NetworkManager networkManager, GameProfile profile) {
        this.networkManager = networkManager;
        this.profile = profile;
    }

    public void sendPacket(Packet<?> packet) {
        this.networkManager.sendPacketWithEvents(packet);
        Minecraft2.getInstance().serverReceive(packet);
    }

    public void sendPacketSilently(Packet<?> packet) {
        this.networkManager.sendPacketUnchecked(packet);
        Minecraft2.getInstance().serverReceive(packet);
    }

    public void b(Packet<?> packet) {
        this.sendPacket(packet);
    }

    public NetworkManager getNetworkManager() {
        return this.networkManager;
    }

    public PlayerInfo getPlayerInfo(UUID uuid) {
        return this.playerInfoMap.get(uuid);
    }

    public Collection<PlayerInfo> getPlayerInfoMap() {
        return this.playerInfoMap.values();
    }

    public GameProfile getProfile() {
        return this.profile;
    }
}
