// Stand-in for the game's SpawnEntityPacket (host class missing from the first commit).
package app.render;

public class SpawnEntityPacket implements Packet {
    private final Entity entity;

    public SpawnEntityPacket(Entity entity) {
        this.entity = entity;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
