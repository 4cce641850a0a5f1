/*
 * Sends an entity id and a slot byte; the receiver turns the id into an entity through the World
 * it passes to resolve.
 */
package app.render;

import java.io.IOException;

public class EquipmentSlotPacket implements Packet
{
    private int entityId;
    private byte slot;

    public EquipmentSlotPacket()
    {
    }

    public EquipmentSlotPacket(Entity entity, byte slot)
    {
        this.entityId = entity.getEntityId();
        this.slot = slot;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        // The id here uses readInt and writeInt rather than the var-int methods some sibling
        // packets use, so both sides must keep using the same pair.
        this.entityId = buf.readInt();
        this.slot = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeInt(this.entityId);
        buf.writeByte(this.slot);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleEquipmentSlot(this);
    }

    public Entity resolve(World worldIn)
    {
        return worldIn.getEntityByID(this.entityId);
    }

    public byte getSlot()
    {
        return this.slot;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
