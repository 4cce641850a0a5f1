// Stand-in for the game's SPacketSetExperience (host class missing from the first commit).
package app.render;

public class SPacketSetExperience implements Packet {
    private final Abilities abilities;

    public SPacketSetExperience(Abilities abilities) {
        this.abilities = abilities;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
