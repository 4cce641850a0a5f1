/*
 * Sends an entity id with a list of AttributeMap entries; AttributeMap's static readEntries and
 * writeEntries encode and decode the list.
 */
package app.render;

import java.io.IOException;
import java.util.List;

public class EntityPropertiesPacket implements Packet
{
    private int entityId;
    private List<AttributeMap.AttributeEntry<?>> properties;

    public EntityPropertiesPacket()
    {
    }

    public EntityPropertiesPacket(int entityIdIn, AttributeMap attributeMap, boolean dirty)
    {
        this.entityId = entityIdIn;

        // With dirty true the packet takes every entry and then marks the map clean; otherwise it
        // takes only the changed entries and leaves the map's state alone. getAllEntries must run
        // before markClean so the entries are collected first.
        if (dirty)
        {
            this.properties = attributeMap.getAllEntries();
            attributeMap.markClean();
        }
        else
        {
            this.properties = attributeMap.getChangedEntries();
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readVarInt();
        this.properties = AttributeMap.readEntries(buf);
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.entityId);
        AttributeMap.writeEntries(this.properties, buf);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleEntityProperties(this);
    }

    public List<AttributeMap.AttributeEntry<?>> getProperties()
    {
        return this.properties;
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
