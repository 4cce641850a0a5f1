// Stand-in for the game's WorldData, the stored settings and state of a world (host class missing from the first commit).
package app.render;

import java.util.EnumMap;
import java.util.Map;
import javax.annotation.Nullable;

public class WorldData {
    private long seed;
    private int spawnX;
    private int spawnY = 64;
    private int spawnZ;
    private long totalTime;
    private long worldTime;
    private long dayTime;
    private long lastPlayed;
    private String worldName = "";
    private int saveVersion;
    private long saveTime;
    private boolean mapFeaturesEnabled;
    private int rainTime;
    private boolean raining;
    private int thunderTime;
    private boolean thundering;
    private boolean hardcore;
    private int clearWeatherTime;
    private GameType gameType = GameType.SURVIVAL;
    private boolean allowCommands;
    private boolean initialized;
    private WorldType terrainType = WorldType.DEFAULT;
    private Difficulty difficulty = Difficulty.NORMAL;
    private boolean difficultyLocked;
    private double borderCenterX;
    private double borderCenterZ;
    private double borderSize = 6.0E7D;
    private long borderLerpTime;
    private double borderTargetSize = 6.0E7D;
    private double borderDamageAmount = 0.2D;
    private double borderDamageBuffer = 5.0D;
    private int borderWarningDistance = 5;
    private int borderWarningTime = 15;
    private final GameRules gameRules = new GameRules();
    private final Map<DimensionType, CompoundTag> dimensionData = new EnumMap<>(DimensionType.class);
    @Nullable
    private CompoundTag playerData;

    public long getSeed() {
        return this.seed;
    }

    public int getSpawnX() {
        return this.spawnX;
    }

    public void setSpawnX(int spawnX) {
        this.spawnX = spawnX;
    }

    public int getSpawnY() {
        return this.spawnY;
    }

    public void setSpawnY(int spawnY) {
        this.spawnY = spawnY;
    }

    public int getSpawnZ() {
        return this.spawnZ;
    }

    public void setSpawnZ(int spawnZ) {
        this.spawnZ = spawnZ;
    }

    public long getTotalTime() {
        return this.totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getWorldTime() {
        return this.worldTime;
    }

    public void setWorldTime(long worldTime) {
        this.worldTime = worldTime;
    }

    public long getDayTime() {
        return this.dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public long getLastPlayed() {
        return this.lastPlayed;
    }

    public String getWorldName() {
        return this.worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public int getSaveVersion() {
        return this.saveVersion;
    }

    public void setSaveVersion(int saveVersion) {
        this.saveVersion = saveVersion;
    }

    public long getSaveTime() {
        return this.saveTime;
    }

    public boolean isMapFeaturesEnabled() {
        return this.mapFeaturesEnabled;
    }

    public void setMapFeaturesEnabled(boolean mapFeaturesEnabled) {
        this.mapFeaturesEnabled = mapFeaturesEnabled;
    }

    public int getRainTime() {
        return this.rainTime;
    }

    public void setRainTime(int rainTime) {
        this.rainTime = rainTime;
    }

    public boolean isRaining() {
        return this.raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    public void setThunderTime(int thunderTime) {
        this.thunderTime = thunderTime;
    }

    public boolean isThundering() {
        return this.thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public boolean isHardcore() {
        return this.hardcore;
    }

    public void setHardcore(boolean hardcore) {
        this.hardcore = hardcore;
    }

    public int getClearWeatherTime() {
        return this.clearWeatherTime;
    }

    public void setClearWeatherTime(int clearWeatherTime) {
        this.clearWeatherTime = clearWeatherTime;
    }

    public GameType getGameType() {
        return this.gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public boolean isAllowCommands() {
        return this.allowCommands;
    }

    public void setAllowCommands(boolean allowCommands) {
        this.allowCommands = allowCommands;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public WorldType getTerrainType() {
        return this.terrainType;
    }

    public void setTerrainType(WorldType terrainType) {
        this.terrainType = terrainType;
    }

    public Difficulty getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public boolean isDifficultyLocked() {
        return this.difficultyLocked;
    }

    public void setDifficultyLocked(boolean difficultyLocked) {
        this.difficultyLocked = difficultyLocked;
    }

    public double getBorderCenterX() {
        return this.borderCenterX;
    }

    public void setBorderCenterX(double borderCenterX) {
        this.borderCenterX = borderCenterX;
    }

    public double getBorderCenterZ() {
        return this.borderCenterZ;
    }

    public void setBorderCenterZ(double borderCenterZ) {
        this.borderCenterZ = borderCenterZ;
    }

    public double getBorderSize() {
        return this.borderSize;
    }

    public void setBorderSize(double borderSize) {
        this.borderSize = borderSize;
    }

    public long getBorderLerpTime() {
        return this.borderLerpTime;
    }

    public void setBorderLerpTime(long borderLerpTime) {
        this.borderLerpTime = borderLerpTime;
    }

    public double getBorderTargetSize() {
        return this.borderTargetSize;
    }

    public void setBorderTargetSize(double borderTargetSize) {
        this.borderTargetSize = borderTargetSize;
    }

    public double getBorderDamageAmount() {
        return this.borderDamageAmount;
    }

    public void setBorderDamageAmount(double borderDamageAmount) {
        this.borderDamageAmount = borderDamageAmount;
    }

    public double getBorderDamageBuffer() {
        return this.borderDamageBuffer;
    }

    public void setBorderDamageBuffer(double borderDamageBuffer) {
        this.borderDamageBuffer = borderDamageBuffer;
    }

    public int getBorderWarningDistance() {
        return this.borderWarningDistance;
    }

    public void setBorderWarningDistance(int borderWarningDistance) {
        this.borderWarningDistance = borderWarningDistance;
    }

    public int getBorderWarningTime() {
        return this.borderWarningTime;
    }

    public void setBorderWarningTime(int borderWarningTime) {
        this.borderWarningTime = borderWarningTime;
    }

    public void setSpawn(BlockPos pos) {
        this.spawnX = pos.getX();
        this.spawnY = pos.getY();
        this.spawnZ = pos.getZ();
    }

    public GameRules getGameRules() {
        return this.gameRules;
    }

    @Nullable
    public CompoundTag getSinglePlayerData() {
        return this.playerData;
    }

    public CompoundTag getPlayerData(@Nullable CompoundTag newPlayerData) {
        return newPlayerData == null ? new CompoundTag() : newPlayerData;
    }

    public CompoundTag getModData() {
        return new CompoundTag();
    }

    public CompoundTag getDimensionData(DimensionType dimension) {
        CompoundTag tag = this.dimensionData.get(dimension);
        return tag == null ? new CompoundTag() : tag;
    }

    public void setDimensionData(DimensionType dimension, CompoundTag compound) {
        this.dimensionData.put(dimension, compound);
    }
}
