package app.render;

import javax.annotation.Nullable;

/**
 * Saves and loads per-player data. readPlayerData may return null.
 */
public interface EntityHandler
{
    void writePlayerData(AbstractPlayerEntity player);

    @Nullable
    CompoundTag readPlayerData(AbstractPlayerEntity player);

    String[] getKnownKeys();
}
