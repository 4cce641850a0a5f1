// Stand-in for the game's PacketDirection (host class missing from the first commit).
package app.render;

public enum PacketDirection {
    SERVERBOUND,
    CLIENTBOUND
}
