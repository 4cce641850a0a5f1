/*
 * Holds an int id, a BlockPos, an int count and a flag, written as int, block position, int and
 * boolean, and read back in that same order. The constructor's parameters map to the fields by
 * position, not by name: type to id, pos to kind, data to count and disableRelativeVolume to
 * visible.
 */
package app.render;

import java.io.IOException;

public class EffectPacket implements Packet
{
    private int id;
    private BlockPos kind;
    private int count;
    private boolean visible;

    public EffectPacket()
    {
    }

    public EffectPacket(int type, BlockPos pos, int data, boolean disableRelativeVolume)
    {
        this.id = type;
        this.kind = pos;
        this.count = data;
        this.visible = disableRelativeVolume;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.id = buf.readInt();
        this.kind = buf.readBlockPos();
        this.count = buf.readInt();
        this.visible = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeInt(this.id);
        buf.writeBlockPos(this.kind);
        buf.writeInt(this.count);
        buf.writeBoolean(this.visible);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleEffect(this);
    }

    /**
     * Returns the flag that came from the constructor's disableRelativeVolume argument or from
     * read.
     */
    public boolean isVisible()
    {
        return this.visible;
    }

    public int getId()
    {
        return this.id;
    }

    public int getCount()
    {
        return this.count;
    }

    public BlockPos getKind()
    {
        return this.kind;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
