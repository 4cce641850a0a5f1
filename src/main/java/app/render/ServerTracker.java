package app.render;

public class ServerTracker {
    /**
     * True when the address of the current server contains the name, ignoring case.
     */
    public boolean isOnServer(String name) {
        return ModUtils.serverNameContains(name.toLowerCase());
    }
}
