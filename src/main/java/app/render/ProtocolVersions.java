package app.render;

/**
 * The protocol version the client speaks to the server; 340 is the game's own.
 */
public class ProtocolVersions {
    private static final ProtocolVersions INSTANCE = new ProtocolVersions();
    private int version = 340;

    public static ProtocolVersions getInstance() {
        return INSTANCE;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
