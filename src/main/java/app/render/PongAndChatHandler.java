/*
 * Receives ChatComponentPacket and PongPacket, whose handle methods cast the listener to this
 * type.
 */
package app.render;

public interface PongAndChatHandler extends PacketListener {
    void handleComponent(ChatComponentPacket packet);

    void handlePong(PongPacket packet);
}
