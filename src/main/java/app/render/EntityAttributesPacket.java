/*
 * Snapshots an entity's attributes (name, current value and modifiers) into AttributeSnapshot
 * entries and serializes them as: entity id, attribute count, then for each attribute its name,
 * value, modifier count and each modifier's id, amount and operation byte. Modifier names are not
 * on the wire, so read rebuilds every modifier under one fixed placeholder name. Visitors reach
 * the snapshots through getAttributes, which returns the packet's own list.
 */
package app.render;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class EntityAttributesPacket implements Packet
{
    private int entityId;
    /**
     * The list is final and is only ever appended to, so calling read on a packet that already
     * holds entries adds the new ones after the old ones.
     */
    private final List<AttributeSnapshot> attributes = Lists.newArrayList();

    public EntityAttributesPacket()
    {
    }

    public EntityAttributesPacket(int entityIdIn, Collection<Attribute> attributeList)
    {
        this.entityId = entityIdIn;
        Iterator attributeIterator = attributeList.iterator();

        while (attributeIterator.hasNext())
        {
            Attribute attr = (Attribute)attributeIterator.next();
            // Each snapshot stores whatever collection getModifiers returns; no copy is made here.
            this.attributes.add(new AttributeSnapshot(attr.getType().getName(), attr.getValue(), attr.getModifiers()));
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readVarInt();
        // The attribute count is a plain int while the per-attribute modifier count is a var int;
        // write uses the same two widths, so they must stay paired. A count of zero or less runs
        // no iterations.
        int amount = buf.readInt();

        for (int i = 0; i < amount; ++i)
        {
            String attributeName = buf.readString(64);
            double value = buf.readDouble();
            List<AttributeModifier> modifiers = Lists.newArrayList();
            int modifierCount = buf.readVarInt();

            for (int j = 0; j < modifierCount; ++j)
            {
                UUID uuid = buf.readUniqueId();
                // Java evaluates the constructor's arguments left to right, so the amount double
                // is read before the operation byte, matching the order write uses.
                modifiers.add(new AttributeModifier(uuid, "Unknown synced attribute modifier", buf.readDouble(), buf.readByte()));
            }

            this.attributes.add(new AttributeSnapshot(attributeName, value, modifiers));
        }
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.entityId);
        buf.writeInt(this.attributes.size());
        Iterator snapshotIterator = this.attributes.iterator();

        while (snapshotIterator.hasNext())
        {
            AttributeSnapshot attr = (AttributeSnapshot)snapshotIterator.next();
            buf.writeString(attr.getName());
            buf.writeDouble(attr.getValue());
            buf.writeVarInt(attr.getModifiers().size());
            Iterator modifierIterator = attr.getModifiers().iterator();

            while (modifierIterator.hasNext())
            {
                AttributeModifier attributemodifier = (AttributeModifier)modifierIterator.next();
                buf.writeUniqueId(attributemodifier.getId());
                buf.writeDouble(attributemodifier.getAmount());
                buf.writeByte(attributemodifier.getOperation());
            }
        }
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleEntityAttributes(this);
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public List<AttributeSnapshot> getAttributes()
    {
        return this.attributes;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }

    /**
     * Inner (non-static) class, so each snapshot belongs to an enclosing packet instance. Its
     * fields are final and hold the name, the value and the modifier collection it was given.
     */
    public class AttributeSnapshot
    {
        private final String attributeName;
        private final double value;
        private final Collection<AttributeModifier> modifiers;

        public AttributeSnapshot(String nameIn, double valueIn, Collection<AttributeModifier> modifiersIn)
        {
            this.attributeName = nameIn;
            this.value = valueIn;
            this.modifiers = modifiersIn;
        }

        public String getName()
        {
            return this.attributeName;
        }

        public double getValue()
        {
            return this.value;
        }

        public Collection<AttributeModifier> getModifiers()
        {
            return this.modifiers;
        }
    }
}
