/*
 * Immutable event wrapping a Packet together with whether it is being sent or received; handlers
 * can read both but replace neither through this class.
 */
package app.render;

public class PacketEvent extends Event
{
    private final PacketEvent.PacketDirection direction;
    private final Packet<?> packet;

    public PacketEvent(PacketEvent.PacketDirection direction, Packet<?> packet)
    {
        this.direction = direction;
        this.packet = packet;
    }

    public PacketEvent.PacketDirection getDirection()
    {
        return this.direction;
    }

    public Packet<?> getPacket()
    {
        return this.packet;
    }

    public static enum PacketDirection {
        SEND,
        RECEIVE
    }
}
