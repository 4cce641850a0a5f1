// Stand-in for the game's ConnectionState (host class missing from the first commit).
package app.render;

public enum ConnectionState {
    HANDSHAKING,
    PLAY,
    STATUS,
    LOGIN;

    /** Without the game's packet registry every packet counts as a play packet. */
    public static ConnectionState getStateFor(Packet<?> packet) {
        return PLAY;
    }
}
