// Stand-in for the game's IPBanList (host class missing from the first commit).
package app.render;

import java.io.File;
import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Map;

public class IPBanList {
    private final File file;
    private final Map<String, IPBanEntry> entries = new HashMap<>();
    private boolean saveEnabled = true;

    public IPBanList(File file) {
        this.file = file;
    }

    public void setSaveEnabled(boolean saveEnabled) {
        this.saveEnabled = saveEnabled;
    }

    public boolean contains(SocketAddress address) {
        return this.entries.containsKey(String.valueOf(address));
    }

    public IPBanEntry get(SocketAddress address) {
        return this.entries.get(String.valueOf(address));
    }
}
