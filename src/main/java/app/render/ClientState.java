package app.render;

/**
 * The client's connection to a server.
 */
public class ClientState implements Drawable {
    public final Connection connection = new Connection();

    /**
     * True while a connection is open but no world has arrived yet.
     */
    public boolean isLoading() {
        return mc.getConnection() != null && mc.world == null;
    }

    public static class Connection {
        public boolean isConnected() {
            return mc.getConnection() != null;
        }
    }
}
