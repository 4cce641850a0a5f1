package app.render;

import javax.annotation.Nullable;

/**
 * Saves and loads per-player data. loadPlayerData may return null.
 */
public interface EntityHandler
{
    void savePlayerData(AbstractPlayerEntity player);

    @Nullable
    CompoundTag loadPlayerData(AbstractPlayerEntity player);

    String[] getSavedPlayerNames();
}
