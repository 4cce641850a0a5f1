// Stand-in for the game's PacketListener (host class missing from the first commit).
package app.render;

public interface PacketListener {
    void onDisconnect(TextComponent reason);
}
