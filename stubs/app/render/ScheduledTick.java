// Stand-in for the game's ScheduledTick, a block update due at a later tick (host class missing from the first commit).
package app.render;

public class ScheduledTick implements Comparable<ScheduledTick> {
    private static long nextTickEntryID;
    public final BlockPos pos;
    private final Block block;
    public long scheduledTime;
    public int priority;
    private final long tickEntryID;

    public ScheduledTick(BlockPos pos, Block block) {
        this.tickEntryID = nextTickEntryID++;
        this.pos = pos.toImmutable();
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }

    public ScheduledTick setScheduledTime(long scheduledTime) {
        this.scheduledTime = scheduledTime;
        return this;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScheduledTick)) {
            return false;
        }
        ScheduledTick tick = (ScheduledTick) other;
        return this.pos.equals(tick.pos) && Block.isSameBlock(this.block, tick.block);
    }

    @Override
    public int hashCode() {
        return this.pos.hashCode();
    }

    @Override
    public int compareTo(ScheduledTick other) {
        if (this.scheduledTime != other.scheduledTime) {
            return this.scheduledTime < other.scheduledTime ? -1 : 1;
        }
        if (this.priority != other.priority) {
            return this.priority - other.priority;
        }
        return Long.compare(this.tickEntryID, other.tickEntryID);
    }
}
