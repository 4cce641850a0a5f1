// Stand-in for the game's ChangeGameStatePacket (host class missing from the first commit).
package app.render;

public class ChangeGameStatePacket implements Packet {
    private final int reason;
    private final float value;

    public ChangeGameStatePacket(int reason, float value) {
        this.reason = reason;
        this.value = value;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
