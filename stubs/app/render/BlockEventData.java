// Stand-in for the game's BlockEventData, a queued block event (host class missing from the first commit).
package app.render;

public class BlockEventData {
    private final BlockPos position;
    private final Block block;
    private final int eventId;
    private final int eventParameter;

    public BlockEventData(BlockPos pos, Block block, int eventId, int eventParameter) {
        this.position = pos;
        this.block = block;
        this.eventId = eventId;
        this.eventParameter = eventParameter;
    }

    public BlockPos getBlockPos() {
        return this.position;
    }

    public Block getBlock() {
        return this.block;
    }

    public int getEventId() {
        return this.eventId;
    }

    public int getEventParam() {
        return this.eventParameter;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BlockEventData)) {
            return false;
        }
        BlockEventData data = (BlockEventData) other;
        return this.position.equals(data.position) && this.eventId == data.eventId && this.eventParameter == data.eventParameter && this.block == data.block;
    }

    @Override
    public int hashCode() {
        return this.position.hashCode();
    }
}
