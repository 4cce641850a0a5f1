package app.render;

import java.io.File;

import javax.annotation.Nullable;

/**
 * Access to one world's save directory, its data, and its structure cache.
 */
public interface SaveFolder
{
    /**
     * Loads and returns the world info
     */
    @Nullable
    WorldData loadWorldData();

    /**
     * Checks the session lock to prevent save collisions
     */
    void checkSessionLock() throws SessionLockException;

    IChunkLoader getChunkLoader(WorldProvider provider);

    void saveWorldInfoWithPlayer(WorldData worldInformation, CompoundTag tagCompound);

    void saveWorldInfo(WorldData worldInformation);

    /**
     * Gets the player data handler for this world.
     */
    EntityHandler getPlayerDataManager();

    void flush();

    File getWorldDirectory();

    File getFile(String fileName);

    StructureCache getStructureCache();
}
