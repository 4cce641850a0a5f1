// Stand-in for the game's PlayerDiggingPacket (host class missing from the first commit).
package app.render;

public class PlayerDiggingPacket implements Packet {
    private final Action action;
    private final BlockPos pos;
    private final EnumFacing facing;

    public PlayerDiggingPacket(Action action, BlockPos pos, EnumFacing facing) {
        this.action = action;
        this.pos = pos;
        this.facing = facing;
    }

    public Action getAction() {
        return this.action;
    }

    public enum Action {
        START_DESTROY_BLOCK,
        ABORT_DESTROY_BLOCK,
        STOP_DESTROY_BLOCK,
        DROP_ALL_ITEMS,
        DROP_ITEM,
        RELEASE_USE_ITEM,
        SWAP_HELD_ITEMS
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
