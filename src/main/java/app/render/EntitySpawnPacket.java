/*
 * Carries a name, a SoundCategory, a position and two float angles. The position is stored as ints
 * counting eighths, and the getters convert it back to doubles, so precision is one eighth of a
 * unit. The fields go on the wire as a string, an enum, three ints and two floats.
 */
package app.render;

import java.io.IOException;

import org.apache.commons.lang3.Validate;

public class EntitySpawnPacket implements Packet
{
    private String name;
    private SoundCategory type;
    // Coordinates are kept as fixed-point values scaled by 8
    private int x;
    /**
     * Starts at Integer.MAX_VALUE, so an instance built with the no-argument constructor and never
     * read reports a y of 268435456 after the float division in getY.
     */
    private int y = Integer.MAX_VALUE;
    private int z;
    private float yaw;
    private float pitch;

    public EntitySpawnPacket()
    {
    }

    public EntitySpawnPacket(String nameIn, SoundCategory typeIn, double xIn, double yIn, double zIn, float yawIn, float pitch)
    {
        // commons-lang3 Validate.notNull throws NullPointerException with the message "name" when
        // nameIn is null; typeIn is not checked.
        Validate.notNull(nameIn, "name", new Object[0]);
        this.name = nameIn;
        this.type = typeIn;
        // The cast truncates toward zero: 10.3 becomes 82, which reads back as 10.25, and -0.3
        // becomes -2, which reads back as -0.25.
        this.x = (int)(xIn * 8.0D);
        this.y = (int)(yIn * 8.0D);
        this.z = (int)(zIn * 8.0D);
        this.yaw = yawIn;
        this.pitch = pitch;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.name = buf.readString(256);
        this.type = buf.readEnumValue(SoundCategory.class);
        this.x = buf.readInt();
        this.y = buf.readInt();
        this.z = buf.readInt();
        this.yaw = buf.readFloat();
        this.pitch = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeString(this.name);
        buf.writeEnumValue(this.type);
        buf.writeInt(this.x);
        buf.writeInt(this.y);
        buf.writeInt(this.z);
        buf.writeFloat(this.yaw);
        buf.writeFloat(this.pitch);
    }

    public String getName()
    {
        return this.name;
    }

    public SoundCategory getType()
    {
        return this.type;
    }

    public double getX()
    {
        return (double)((float)this.x / 8.0F);
    }

    public double getY()
    {
        return (double)((float)this.y / 8.0F);
    }

    public double getZ()
    {
        return (double)((float)this.z / 8.0F);
    }

    public float getYaw()
    {
        return this.yaw;
    }

    public float getPitch()
    {
        return this.pitch;
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleEntitySpawn(this);
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
