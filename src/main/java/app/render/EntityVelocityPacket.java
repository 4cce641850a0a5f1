/*
 * Converts an entity's motion into three fixed-point ints and serializes them as shorts after the
 * entity id. The Entity constructor delegates to the numeric one, so clamping and scaling happen
 * in one place.
 */
package app.render;

import java.io.IOException;

public class EntityVelocityPacket implements Packet
{
    private int entityId;
    private int velX;
    private int velY;
    private int velZ;

    public EntityVelocityPacket()
    {
    }

    public EntityVelocityPacket(Entity entity)
    {
        this(entity.getEntityId(), entity.motionX, entity.motionY, entity.motionZ);
    }

    public EntityVelocityPacket(int entityId, double xIn, double yIn, double zIn)
    {
        this.entityId = entityId;
        // Each component is clamped to +/-3.9 and sent in units of 1/8000
        double d0 = 3.9D;

        // Clamping keeps the scaled result within a short: 3.9 * 8000 is 31200, below 32767. For
        // example, 5.0 is cut to 3.9 and sent as 31200, 0.25 becomes 2000, and -0.0001 becomes 0
        // because the int cast truncates -0.8.
        if (xIn < -d0)
        {
            xIn = -d0;
        }

        if (yIn < -d0)
        {
            yIn = -d0;
        }

        if (zIn < -d0)
        {
            zIn = -d0;
        }

        if (xIn > d0)
        {
            xIn = d0;
        }

        if (yIn > d0)
        {
            yIn = d0;
        }

        if (zIn > d0)
        {
            zIn = d0;
        }

        this.velX = (int)(xIn * 8000.0D);
        this.velY = (int)(yIn * 8000.0D);
        this.velZ = (int)(zIn * 8000.0D);
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readVarInt();
        this.velX = buf.readShort();
        this.velY = buf.readShort();
        this.velZ = buf.readShort();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.entityId);
        buf.writeShort(this.velX);
        buf.writeShort(this.velY);
        buf.writeShort(this.velZ);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleEntityVelocity(this);
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    /**
     * Returns the raw scaled value; dividing by 8000 gives the motion back, so 31200 gives 3.9.
     */
    public int getVelX()
    {
        return this.velX;
    }

    public int getVelY()
    {
        return this.velY;
    }

    public int getVelZ()
    {
        return this.velZ;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
