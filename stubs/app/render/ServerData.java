// Stand-in for the game's ServerData, a server list entry (host class missing from the first commit).
package app.render;

public class ServerData {
    public String serverName;
    public String ip;

    public ServerData(String name, String ip) {
        this.serverName = name;
        this.ip = ip;
    }
}
