package app.render;

import java.io.File;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Lists, loads, converts, renames and deletes saved worlds by name.
 */
public interface SaveHandler
{
    /**
     * Returns the name of the current save folder
     */
    String getName();

    /**
     * Returns the correlating WorldInfo directory for the given World Name
     */
    SaveFolder getFolder(String worldName, boolean createIfNotFound);

    /**
     * creates a new list of all the saved worlds
     */
    List<WorldSummary> getSaveList() throws SaveLoadException;

    void flush();

    /**
     * Loads and returns the world info
     */
    @Nullable
    WorldData loadWorldInfo(String name);

    boolean isConvertible(String name);

    boolean convertWorld(String name);

    void renameWorld(String worldName, String newName);

    boolean deleteWorld(String name);

    boolean worldExists(String name);

    boolean saveWorld(String name, ProgressUpdater updater);

    boolean isLocked(String name);

    File getFileForWorld(String name, String file);
}
