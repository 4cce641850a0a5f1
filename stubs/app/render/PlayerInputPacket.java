// Stand-in for the game's PlayerInputPacket (host class missing from the first commit).
package app.render;

public class PlayerInputPacket implements Packet {
    private final float strafe;
    private final float forward;
    private final boolean jump;
    private final boolean sneak;

    public PlayerInputPacket(float strafe, float forward, boolean jump, boolean sneak) {
        this.strafe = strafe;
        this.forward = forward;
        this.jump = jump;
        this.sneak = sneak;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
