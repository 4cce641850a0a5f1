// Stand-in for the game's DisconnectPacket (host class missing from the first commit).
package app.render;

public class DisconnectPacket implements Packet {
    private final TextComponent reason;

    public DisconnectPacket(TextComponent reason) {
        this.reason = reason;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
