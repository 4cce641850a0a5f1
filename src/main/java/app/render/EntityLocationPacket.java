/*
 * Captures an entity's id, its exact double position, its yaw and pitch compressed to one byte
 * each, and its ground flag, and serializes them in that field order. Positions keep full double
 * precision on the wire, while angles lose everything finer than 360/256 degrees.
 */
package app.render;

import java.io.IOException;

public class EntityLocationPacket implements Packet
{
    private int entityId;
    private double posX;
    private double posY;
    private double posZ;
    private byte yaw;
    private byte pitch;
    private boolean onGround;

    public EntityLocationPacket()
    {
    }

    public EntityLocationPacket(Entity entity)
    {
        this.entityId = entity.getEntityId();
        this.posX = entity.posX;
        this.posY = entity.posY;
        this.posZ = entity.posZ;
        // Angles are packed into a byte as 1/256 of a full turn
        this.yaw = (byte)((int)(entity.yaw * 256.0F / 360.0F));
        // For example, yaw 90 gives 64, and yaw 270 gives 192, which the byte cast stores as -64.
        // Yaw 360 gives 256, which wraps to 0, the same as 0 degrees. Pitch -45 gives -32, and yaw
        // 1.0 gives 0.71, which truncates to 0.
        this.pitch = (byte)((int)(entity.pitch * 256.0F / 360.0F));
        this.onGround = entity.onGround;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readVarInt();
        this.posX = buf.readDouble();
        this.posY = buf.readDouble();
        this.posZ = buf.readDouble();
        this.yaw = buf.readByte();
        this.pitch = buf.readByte();
        this.onGround = buf.readBoolean();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.entityId);
        buf.writeDouble(this.posX);
        buf.writeDouble(this.posY);
        buf.writeDouble(this.posZ);
        buf.writeByte(this.yaw);
        buf.writeByte(this.pitch);
        buf.writeBoolean(this.onGround);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleEntityLocation(this);
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public double getX()
    {
        return this.posX;
    }

    public double getY()
    {
        return this.posY;
    }

    public double getZ()
    {
        return this.posZ;
    }

    /**
     * Returns the raw byte; scaling by 360/256 recovers degrees, so -64 corresponds to -90.
     */
    public byte getYaw()
    {
        return this.yaw;
    }

    public byte getPitch()
    {
        return this.pitch;
    }

    public boolean isOnGround()
    {
        return this.onGround;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
