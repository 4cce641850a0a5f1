/*
 * Event pairing a block position with a block; both are fixed at construction and only exposed
 * through getters.
 */
package app.render;

public class BlockEvent extends Event
{
    private final BlockPos pos;
    private final Block block;

    public BlockEvent(BlockPos pos, Block block)
    {
        this.pos = pos;
        this.block = block;
    }

    public BlockPos getPos()
    {
        return this.pos;
    }

    public Block getBlock()
    {
        return this.block;
    }
}
