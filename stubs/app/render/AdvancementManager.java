// Stand-in for the game's AdvancementManager (host class missing from the first commit).
package app.render;

import java.io.File;

public class AdvancementManager {
    private final File directory;

    public AdvancementManager(File directory) {
        this.directory = directory;
    }
}
