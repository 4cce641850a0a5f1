// Stand-in for the game's LootTableManager (host class missing from the first commit).
package app.render;

import java.io.File;

public class LootTableManager {
    private final File directory;

    public LootTableManager(File directory) {
        this.directory = directory;
    }

    public LootTable getLootTable(ResourceLocation id) {
        return new LootTable();
    }
}
