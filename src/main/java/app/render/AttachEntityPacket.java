/*
 * Carries a rider entity id and a vehicle id, built from two entities or filled in by read, and
 * hands itself to a PacketVisitor. Both ids go on the wire as plain ints, entity first, so read
 * and write must keep that order.
 */
package app.render;

import java.io.IOException;

import javax.annotation.Nullable;

public class AttachEntityPacket implements Packet
{
    private int entityId;
    private int vehicleId;

    public AttachEntityPacket()
    {
    }

    public AttachEntityPacket(Entity entity, @Nullable Entity vehicle)
    {
        this.entityId = entity.getEntityId();
        // A null vehicle is stored as -1, so a reader sees -1 wherever no vehicle was given.
        this.vehicleId = vehicle != null ? vehicle.getEntityId() : -1;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException
    {
        this.entityId = buf.readInt();
        this.vehicleId = buf.readInt();
    }

    @Override
    public void write(PacketBuffer buf) throws IOException
    {
        buf.writeInt(this.entityId);
        buf.writeInt(this.vehicleId);
    }

    public void accept(PacketVisitor listener)
    {
        listener.handleAttachEntity(this);
    }

    public int getEntityId()
    {
        return this.entityId;
    }

    public int getVehicleId()
    {
        return this.vehicleId;
    }

    @Override
    public void handle(PacketListener listener) {
        this.accept((PacketVisitor) listener);
    }
}
