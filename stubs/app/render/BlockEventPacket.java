// Stand-in for the game's BlockEventPacket (host class missing from the first commit).
package app.render;

public class BlockEventPacket implements Packet {
    private final BlockPos pos;
    private final Block block;
    private final int eventId;
    private final int eventParam;

    public BlockEventPacket(BlockPos pos, Block block, int eventId, int eventParam) {
        this.pos = pos;
        this.block = block;
        this.eventId = eventId;
        this.eventParam = eventParam;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
