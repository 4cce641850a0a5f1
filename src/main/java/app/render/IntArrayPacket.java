/*
 * Serializes an int array as a var-int length followed by each element as a var int.
 */
package app.render;

import java.io.IOException;

public class IntArrayPacket implements Packet
{
    private int[] values;

    public IntArrayPacket()
    {
    }

    public IntArrayPacket(int... values)
    {
        // The varargs array is stored as given, so when a caller passes an array, the caller and
        // the packet share it.
        this.values = values;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        int length = buf.readVarInt();

        // Rejects negative lengths, and any length above the remaining byte count, before
        // allocating, so a large count cannot create an array bigger than the buffer's unread
        // bytes. For example, a length of 10 with 6 bytes left throws.
        if (length < 0 || length > buf.readableBytes())
        {
            throw new IOException("Array length " + length + " exceeds the remaining " + buf.readableBytes() + " bytes");
        }

        this.values = new int[length];

        for (int i = 0; i < this.values.length; ++i)
        {
            this.values[i] = buf.readVarInt();
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.values.length);
        int[] key = this.values;
        int n = key.length;

        for (int index = 0; index < n; ++index)
        {
            int i = key[index];
            buf.writeVarInt(i);
        }
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleIntArray(this);
    }

    public int[] getValues()
    {
        return this.values;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
