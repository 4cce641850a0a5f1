// Stand-in for the game's CloseWindowPacket (host class missing from the first commit).
package app.render;

public class CloseWindowPacket implements Packet {
    private final int windowId;

    public CloseWindowPacket(int windowId) {
        this.windowId = windowId;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
