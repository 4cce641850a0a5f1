/*
 * Receives PingRequest and Heartbeat packets, whose handle methods cast the listener to this type.
 */
package app.render;

public interface HeartbeatHandler extends PacketListener {
    void handlePing(PingRequest packet);

    void handleHeartbeat(Heartbeat packet);
}
