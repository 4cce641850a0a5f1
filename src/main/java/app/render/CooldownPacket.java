/*
 * Pairs an Item with a tick count. On the wire the item travels as its numeric id from
 * Item.getIdFromItem, and read turns it back into an Item with Item.getItemById.
 */
package app.render;

import java.io.IOException;

public class CooldownPacket implements Packet
{
    private Item item;
    private int ticks;

    public CooldownPacket()
    {
    }

    public CooldownPacket(Item item, int ticks)
    {
        this.item = item;
        this.ticks = ticks;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        // Read consumes the id and then the ticks, the same order write emits them; swapping
        // either side would misread the item id as the tick count.
        this.item = Item.getItemById(buf.readVarInt());
        this.ticks = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(Item.getIdFromItem(this.item));
        buf.writeVarInt(this.ticks);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleCooldown(this);
    }

    public Item getItem()
    {
        return this.item;
    }

    public int getTicks()
    {
        return this.ticks;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
