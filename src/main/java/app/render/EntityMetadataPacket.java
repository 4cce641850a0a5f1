/*
 * Pairs an entity id with an EquipmentSlot and an ItemStack, sent as a var-int id, an enum value
 * and an item stack, in that order.
 */
package app.render;

import java.io.IOException;

public class EntityMetadataPacket implements Packet
{
    private int entityId;
    private EquipmentSlot target;
    /**
     * Defaults to ItemStack.EMPTY, so a packet made with the no-argument constructor holds a stack
     * rather than null until read fills it in.
     */
    private ItemStack meta = ItemStack.EMPTY;

    public EntityMetadataPacket()
    {
    }

    public EntityMetadataPacket(int entityIdIn, EquipmentSlot slotIn, ItemStack stack)
    {
        this.entityId = entityIdIn;
        this.target = slotIn;
        // Stores the result of stack.copy() rather than the caller's reference.
        this.meta = stack.copy();
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readVarInt();
        this.target = buf.readEnumValue(EquipmentSlot.class);
        this.meta = buf.readItemStack();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.entityId);
        buf.writeEnumValue(this.target);
        buf.writeItemStack(this.meta);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleEntityMetadata(this);
    }

    public ItemStack getMeta()
    {
        return this.meta;
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public EquipmentSlot getTarget()
    {
        return this.target;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
