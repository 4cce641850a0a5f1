/*
 * Packs a PotionEffect for an entity into a potion id byte, an amplifier byte, a duration capped
 * at 32767 and a flags byte. The entity id and duration are serialized as var ints and the rest as
 * bytes.
 */
package app.render;

import java.io.IOException;

public class MapEffectPacket implements Packet
{
    private int entityId;
    private byte colorCode;
    private byte styleCode;
    private int radius;
    private byte flags;

    public MapEffectPacket()
    {
    }

    public MapEffectPacket(int entityIdIn, PotionEffect effect)
    {
        this.entityId = entityIdIn;
        // & 255 keeps the low eight bits, so an id of 300 is stored as 44; the amplifier is
        // reduced the same way.
        this.colorCode = (byte)(PotionRegistry.getId(effect.getPotion()) & 255);
        this.styleCode = (byte)(effect.getAmplifier() & 255);

        // Every duration at or above 32767 ends up as 32767, which isUnlimited treats as
        // unlimited, so 40000 and 32767 both report true.
        if (effect.getDuration() > 32767)
        {
            this.radius = 32767;
        }
        else
        {
            this.radius = effect.getDuration();
        }

        // Bit 1 and bit 2 carry the effect's two boolean flags
        this.flags = 0;

        if (effect.isAmbient())
        {
            // Ambient sets value 1 and particles set value 2, so an effect with both has flags 3.
            // On the receiving side, hasFlagOne and hasFlagTwo test those two bits.
            this.flags = (byte)(this.flags | 1);
        }

        if (effect.doesShowParticles())
        {
            this.flags = (byte)(this.flags | 2);
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readVarInt();
        this.colorCode = buf.readByte();
        this.styleCode = buf.readByte();
        this.radius = buf.readVarInt();
        this.flags = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.entityId);
        buf.writeByte(this.colorCode);
        buf.writeByte(this.styleCode);
        buf.writeVarInt(this.radius);
        buf.writeByte(this.flags);
    }

    public boolean isUnlimited()
    {
        return this.radius == 32767;
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleMapEffect(this);
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public byte getColorCode()
    {
        return this.colorCode;
    }

    public byte getStyleCode()
    {
        return this.styleCode;
    }

    public int getRadius()
    {
        return this.radius;
    }

    public boolean hasFlagTwo()
    {
        return (this.flags & 2) == 2;
    }

    public boolean hasFlagOne()
    {
        return (this.flags & 1) == 1;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
