// Stand-in for the game's SPacketSpawnPosition (host class missing from the first commit).
package app.render;

public class SPacketSpawnPosition implements Packet {
    private final BlockPos pos;

    public SPacketSpawnPosition(BlockPos pos) {
        this.pos = pos;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
