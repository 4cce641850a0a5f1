/*
 * Wraps another WorldData so that reads pass through while most writes are dropped. Every getter
 * overridden here returns the delegate's value, and every overridden setter except
 * setDimensionData has an empty body, so calling it changes neither this object nor the delegate.
 * setDimensionData and getPlayerData are forwarded to the delegate, so through those two calls the
 * wrapped data can still be changed or read. Any WorldData method not overridden here runs on this
 * object's own inherited state, not on the delegate.
 */
package app.render;

import javax.annotation.Nullable;

public class ReadOnlyWorldData extends WorldData
{
    /**
     * The wrapped data that every overridden getter reads; it is final, so the view stays bound to
     * one delegate.
     */
    private final WorldData delegate;

    /**
     * The delegate is kept as given, so changes made directly through it show up at once in this
     * view's getters.
     */
    public ReadOnlyWorldData(WorldData worldInfoIn)
    {
        this.delegate = worldInfoIn;
    }

    /**
     * Forwarded unchanged, a null argument included, so whatever the delegate does with the tag
     * happens here too.
     */
    @Override
    public CompoundTag getPlayerData(@Nullable CompoundTag newPlayerData)
    {
        return this.delegate.getPlayerData(newPlayerData);
    }

    /**
     * Empty body: the spawn X stays whatever the delegate reports, and nothing signals to the
     * caller that the call was ignored.
     */
    @Override
    public void setSpawnX(int x)
    {
        ;
    }

    @Override
    public void setSpawnY(int y)
    {
        ;
    }

    @Override
    public void setSpawnZ(int z)
    {
        ;
    }

    @Override
    public long  getSeed()
    {
        return this.delegate.getSeed();
    }

    @Override
    public int getSpawnX()
    {
        return this.delegate.getSpawnX();
    }

    @Override
    public int getSpawnY()
    {
        return this.delegate.getSpawnY();
    }

    @Override
    public int getSpawnZ()
    {
        return this.delegate.getSpawnZ();
    }

    @Override
    public long getTotalTime()
    {
        return this.delegate.getTotalTime();
    }

    @Override
    public long getWorldTime()
    {
        return this.delegate.getWorldTime();
    }

    @Override
    public long getLastPlayed()
    {
        return this.delegate.getLastPlayed();
    }

    @Override
    public CompoundTag getModData()
    {
        return this.delegate.getModData();
    }

    @Override
    public String getWorldName()
    {
        return this.delegate.getWorldName();
    }

    @Override
    public int getSaveVersion()
    {
        return this.delegate.getSaveVersion();
    }

    @Override
    public long getSaveTime()
    {
        return this.delegate.getSaveTime();
    }

    @Override
    public boolean isMapFeaturesEnabled()
    {
        return this.delegate.isMapFeaturesEnabled();
    }

    @Override
    public int getRainTime()
    {
        return this.delegate.getRainTime();
    }

    @Override
    public boolean isHardcore()
    {
        return this.delegate.isHardcore();
    }

    @Override
    public int getClearWeatherTime()
    {
        return this.delegate.getClearWeatherTime();
    }

    @Override
    public GameType getGameType()
    {
        return this.delegate.getGameType();
    }

    /**
     * Setting the whole spawn point is dropped in the same way as the single-axis setters above.
     */
    @Override
    public void setSpawn(BlockPos spawnPoint)
    {
        ;
    }

    /**
     * Time setters are ignored, so getTotalTime and getWorldTime keep reporting the delegate's
     * values.
     */
    @Override
    public void setTotalTime(long time)
    {
        ;
    }

    @Override
    public void setWorldTime(long time)
    {
        ;
    }

    @Override
    public void setWorldName(String worldName)
    {
        ;
    }

    @Override
    public void setSaveVersion(int version)
    {
        ;
    }

    @Override
    public void setThundering(boolean thunderingIn)
    {
        ;
    }

    @Override
    public void setThunderTime(int time)
    {
        ;
    }

    @Override
    public void setRaining(boolean isRaining)
    {
        ;
    }

    @Override
    public void setRainTime(int time)
    {
        ;
    }

    /**
     * Returns true if commands are allowed on this World.
     */
    @Override
    public boolean isAllowCommands()
    {
        return this.delegate.isAllowCommands();
    }

    /**
     * Returns true if the World is initialized.
     */
    @Override
    public boolean isInitialized()
    {
        return this.delegate.isInitialized();
    }

    /**
     * Ignored, so isInitialized keeps reporting the delegate's flag.
     */
    @Override
    public void setInitialized(boolean initializedIn)
    {
        ;
    }

    /**
     * Gets the GameRules class Instance.
     */
    @Override
    public GameRules getGameRules()
    {
        return this.delegate.getGameRules();
    }

    /**
     * Returns the terrain type of this world's data provider.
     */
    @Override
    public WorldType getTerrainType()
    {
        return this.delegate.getTerrainType();
    }

    @Override
    public void setTerrainType(WorldType type)
    {
        ;
    }

    /**
     * Returns true if it is thundering, false otherwise.
     */
    @Override
    public boolean isThundering()
    {
        return this.delegate.isThundering();
    }

    /**
     * Returns true if it is raining, false otherwise.
     */
    @Override
    public boolean isRaining()
    {
        return this.delegate.isRaining();
    }

    @Override
    public void setHardcore(boolean hardcoreIn)
    {
        ;
    }

    @Override
    public Difficulty getDifficulty()
    {
        return this.delegate.getDifficulty();
    }

    @Override
    public boolean isDifficultyLocked()
    {
        return this.delegate.isDifficultyLocked();
    }

    /**
     * Difficulty and its lock can only be read through this view; both setters do nothing.
     */
    @Override
    public void setDifficulty(Difficulty newDifficulty)
    {
        ;
    }

    @Override
    public void setDifficultyLocked(boolean locked)
    {
        ;
    }

    /**
     * Unlike the other setters, this one writes through to the delegate, so dimension data can
     * change under this view.
     */
    @Override
    public void setDimensionData(DimensionType dimensionIn, CompoundTag compound)
    {
        this.delegate.setDimensionData(dimensionIn, compound);
    }

    @Override
    public CompoundTag getDimensionData(DimensionType dimensionIn)
    {
        return this.delegate.getDimensionData(dimensionIn);
    }
}
