/*
 * Sends an entity id with one animation byte, and lets the receiver turn the id back into an
 * entity with resolve.
 */
package app.render;

import java.io.IOException;

public class EntityAnimationPacket implements Packet
{
    private int entityId;
    private byte animation;

    public EntityAnimationPacket()
    {
    }

    public EntityAnimationPacket(Entity ent, byte animIn)
    {
        // Only the id is kept, not the Entity, so the result of resolve depends on the World
        // passed in and its getEntityByID lookup.
        this.entityId = ent.getEntityId();
        this.animation = animIn;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        // The id goes through the var-int methods while the animation is a single byte.
        this.entityId = buf.readVarInt();
        this.animation = buf.readByte();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.entityId);
        buf.writeByte(this.animation);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleEntityAnimation(this);
    }

    public Entity resolve(World worldIn)
    {
        return worldIn.getEntityByID(this.entityId);
    }

    public byte getAnimation()
    {
        return this.animation;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
