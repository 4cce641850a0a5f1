// Stand-in for the game's ConnectScreen, shown while connecting to a server (host class missing from the first commit).
package app.render;

public class ConnectScreen extends BaseScreen {
    /** The protocol version to go back to after a connection, 0 when none was set. */
    public static int protocolVersion;

    public ConnectScreen(BaseScreen parent, Minecraft2 mc, ServerData server) {
        mc.currentServerData = server;
    }

    public ConnectScreen(BaseScreen parent, ServerData server, Minecraft2 mc) {
        this(parent, mc, server);
    }
}
