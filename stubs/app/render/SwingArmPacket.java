// Stand-in for the game's SwingArmPacket (host class missing from the first commit).
package app.render;

public class SwingArmPacket implements Packet {
    private final Hand2 hand;

    public SwingArmPacket(Hand2 hand) {
        this.hand = hand;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
