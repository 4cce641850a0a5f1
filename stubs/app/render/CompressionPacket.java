// Stand-in for the game's CompressionPacket (host class missing from the first commit).
package app.render;

public class CompressionPacket implements Packet {
    private final int threshold;

    public CompressionPacket(int threshold) {
        this.threshold = threshold;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
