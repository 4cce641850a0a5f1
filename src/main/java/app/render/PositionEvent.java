/*
 * Immutable event carrying one BlockPos, set at construction and only read afterwards.
 */
package app.render;

public class PositionEvent extends Event
{
    private final BlockPos pos;

    public PositionEvent(BlockPos pos)
    {
        this.pos = pos;
    }

    public BlockPos getPos()
    {
        return this.pos;
    }
}
