// Stand-in for the game's ConnectScreen, shown while connecting to a server (host class missing from the first commit).
package app.render;

public class ConnectScreen extends BaseScreen {
    /** The protocol version to go back to after a connection, 0 when none was set. */
    public static int protocolVersion;

    /** The server becomes the current one and the one the client reconnects to. */
    public ConnectScreen(BaseScreen parent, Minecraft2 mc, ServerData server) {
        mc.currentServerData = server;
        ModUtils.serverData = server;
    }

    public ConnectScreen(BaseScreen parent, ServerData server, Minecraft2 mc) {
        this(parent, mc, server);
    }

    /** Connects at once (the server is on this machine) and then shows the world. */
    @Override
    public void initGui() {
        this.mc.connectToServer(true);
        this.mc.displayGuiScreen(null);
    }
}
