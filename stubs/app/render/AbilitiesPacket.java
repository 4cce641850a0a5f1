// Stand-in for the game's AbilitiesPacket (host class missing from the first commit).
package app.render;

public class AbilitiesPacket implements Packet {
    private final PlayerAbilities abilities;

    public AbilitiesPacket(PlayerAbilities abilities) {
        this.abilities = abilities;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
