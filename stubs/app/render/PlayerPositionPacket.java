// Stand-in for the game's PlayerPositionPacket (host class missing from the first commit).
package app.render;

public class PlayerPositionPacket implements Packet {
    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
