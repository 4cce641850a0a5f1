// Stand-in for the game's PlayerConnection (host class missing from the first commit).
package app.render;

public class PlayerConnection {
    private final MinecraftServer server;
    public final NetworkManager networkManager;
    public ServerPlayerEntity player;

    public PlayerConnection(MinecraftServer server, NetworkManager networkManager, ServerPlayerEntity player) {
        this.server = server;
        this.networkManager = networkManager;
        this.player = player;
        player.connection = this;
    }

    public void sendPacket(Packet<?> packet) {
        this.networkManager.sendPacketWithEvents(packet);
    }

    public void disconnect(TextComponent reason) {
        this.networkManager.disconnect(reason);
    }

    public void teleport(double x, double y, double z, float yaw, float pitch) {
        this.player.setPositionAndRotation(x, y, z, yaw, pitch);
    }
}
