// Stand-in for the game's ServerPacketListener (host class missing from the first commit).
package app.render;

public interface ServerPacketListener {
    void tick();
}
