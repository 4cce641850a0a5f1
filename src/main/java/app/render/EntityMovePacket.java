/*
 * Base packet for entity movement updates. It stores an entity id plus position, angle, ground and
 * absolute fields, but reads and writes only the id. Three nested subclasses each call super.read
 * or super.write first, so the var-int id always comes before their own fields, and then add short
 * positions, byte angles or both. Every variant's handle reaches handleEntityMove through accept,
 * and resolve turns the id into an entity in a given World.
 */
package app.render;

import java.io.IOException;

public class EntityMovePacket implements Packet
{
    protected int entityId;
    protected int posX;
    protected int posY;
    protected int posZ;
    protected byte yaw;
    protected byte pitch;
    protected boolean onGround;
    /**
     * Not part of the wire format. The subclass constructors set it, so a received packet gets its
     * value from whichever no-argument constructor was used to decode it.
     */
    protected boolean absolute;

    public EntityMovePacket()
    {
    }

    public EntityMovePacket(int entityId)
    {
        this.entityId = entityId;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeVarInt(this.entityId);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleEntityMove(this);
    }

    @Override
    public String toString()
    {
        // Prefixes the default Object.toString text (class name and hash) with "Entity_".
        return "Entity_" + super.toString();
    }

    public Entity resolve(World worldIn)
    {
        return worldIn.getEntityByID(this.entityId);
    }

    public int getX()
    {
        return this.posX;
    }

    public int getY()
    {
        return this.posY;
    }

    public int getZ()
    {
        return this.posZ;
    }

    public byte getYaw()
    {
        return this.yaw;
    }

    public byte getPitch()
    {
        return this.pitch;
    }

    public boolean isAbsolute()
    {
        return this.absolute;
    }

    public boolean isOnGround()
    {
        return this.onGround;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }

    /**
     * Full update: after the id, a short for each position axis, then yaw, pitch and the ground
     * flag. Both constructors set absolute to true.
     */
    public static class PositionRotationMovePacket extends EntityMovePacket
    {
        public PositionRotationMovePacket()
        {
            this.absolute = true;
        }

        public PositionRotationMovePacket(int entityIdIn, long teleX, long teleY, long teleZ, byte yawIn, byte pitchIn, boolean onGroundIn)
        {
            super(entityIdIn);
            // read restores each axis through readShort, so an axis on a received packet always
            // lies in -32768..32767.
            this.posX = (int)teleX;
            this.posY = (int)teleY;
            this.posZ = (int)teleZ;
            this.yaw = yawIn;
            this.pitch = pitchIn;
            this.onGround = onGroundIn;
            this.absolute = true;
        }

        @Override
        public void read(PacketBuffer buf) throws IOException
        {
            super.read(buf);
            this.posX = buf.readShort();
            this.posY = buf.readShort();
            this.posZ = buf.readShort();
            this.yaw = buf.readByte();
            this.pitch = buf.readByte();
            this.onGround = buf.readBoolean();
        }

        @Override
        public void write(PacketBuffer buf) throws IOException
        {
            super.write(buf);
            buf.writeShort(this.posX);
            buf.writeShort(this.posY);
            buf.writeShort(this.posZ);
            buf.writeByte(this.yaw);
            buf.writeByte(this.pitch);
            buf.writeBoolean(this.onGround);
        }

        @Override
        public void handle(PacketListener listener) {
            // Calls super.accept, which dispatches to handleEntityMove just as the base class
            // does; this class has no accept of its own.
            super.accept((PacketVisitor) listener);
        }
    }

    /**
     * Rotation-only update: after the id, only yaw, pitch and the ground flag; the position fields
     * stay at 0. Both constructors set absolute to true.
     */
    public static class RotationMovePacket extends EntityMovePacket
    {
        public RotationMovePacket()
        {
            this.absolute = true;
        }

        public RotationMovePacket(int entityIdIn, byte yawIn, byte pitchIn, boolean onGroundIn)
        {
            super(entityIdIn);
            this.yaw = yawIn;
            this.pitch = pitchIn;
            this.absolute = true;
            this.onGround = onGroundIn;
        }

        @Override
        public void read(PacketBuffer buf) throws IOException
        {
            super.read(buf);
            this.yaw = buf.readByte();
            this.pitch = buf.readByte();
            this.onGround = buf.readBoolean();
        }

        @Override
        public void write(PacketBuffer buf) throws IOException
        {
            super.write(buf);
            buf.writeByte(this.yaw);
            buf.writeByte(this.pitch);
            buf.writeBoolean(this.onGround);
        }

        @Override
        public void handle(PacketListener listener) {
            super.accept((PacketVisitor) listener);
        }
    }

    /**
     * Position-only update with the three short axes and the ground flag. Yaw and pitch stay 0,
     * and absolute is left false, which makes it the only nested variant where it is false.
     */
    public static class ShortPositionMovePacket extends EntityMovePacket
    {
        public ShortPositionMovePacket()
        {
        }

        public ShortPositionMovePacket(int entityIdIn, long xIn, long yIn, long zIn, boolean onGroundIn)
        {
            super(entityIdIn);
            this.posX = (int)xIn;
            this.posY = (int)yIn;
            this.posZ = (int)zIn;
            this.onGround = onGroundIn;
        }

        @Override
        public void read(PacketBuffer buf) throws IOException
        {
            super.read(buf);
            // Same layout as the full update minus the two angle bytes, so the reader must use the
            // matching subclass for the bytes to line up.
            this.posX = buf.readShort();
            this.posY = buf.readShort();
            this.posZ = buf.readShort();
            this.onGround = buf.readBoolean();
        }

        @Override
        public void write(PacketBuffer buf) throws IOException
        {
            super.write(buf);
            buf.writeShort(this.posX);
            buf.writeShort(this.posY);
            buf.writeShort(this.posZ);
            buf.writeBoolean(this.onGround);
        }

        @Override
        public void handle(PacketListener listener) {
            super.accept((PacketVisitor) listener);
        }
    }
}
