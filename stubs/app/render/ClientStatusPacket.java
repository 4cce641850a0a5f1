// Stand-in for the game's ClientStatusPacket (host class missing from the first commit).
package app.render;

public class ClientStatusPacket implements Packet {
    private final ClientStatusAction action;

    public ClientStatusPacket(ClientStatusAction action) {
        this.action = action;
    }

    public enum ClientStatusAction {
        PERFORM_RESPAWN
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
