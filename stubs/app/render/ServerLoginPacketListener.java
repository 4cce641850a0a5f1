// Stand-in for the game's ServerLoginPacketListener (host class missing from the first commit).
package app.render;

public interface ServerLoginPacketListener extends PacketListener {
    void handleHello(HelloPacket packet);

    void handleKey(KeyPacket packet);
}
