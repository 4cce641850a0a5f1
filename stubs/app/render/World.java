// Stand-in for the game's World (host class missing from the first commit).
package app.render;

import com.google.common.base.Predicate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import javax.annotation.Nullable;

public class World implements IBlockAccess {
    public final boolean isRemote;
    public final Random rand = new Random();
    public final Profiler profiler;
    public WorldProvider provider;
    protected WorldData worldInfo = new WorldData();
    protected IChunkProvider chunkProvider;
    protected final SaveFolder saveHandler;
    protected SaveDataStorage dataStorage;
    protected VillageCollection villageCollection = new VillageCollection(this);
    protected Scoreboard scoreboard = new Scoreboard();
    protected LootTableManager lootTables;
    protected AdvancementManager advancements;
    protected CommandExecutor functions;
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<AbstractPlayerEntity> playerEntities = new ArrayList<>();
    protected final List<Entity> entitiesToRemove = new ArrayList<>();
    protected final Map<Integer, Entity> entityIdMap = new HashMap<>();
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    protected int lcgState = new Random().nextInt();
    protected float prevRainStrength;
    protected float rainStrength;
    protected float prevThunderStrength;
    protected float thunderStrength;
    protected boolean spawnHostiles = true;
    protected boolean spawnPeacefuls = true;
    protected boolean isSpawnChunk;
    protected boolean restoringBlocks;
    private int skylightSubtracted;
    private final WorldBorder worldBorder = new WorldBorder();
    private final GameRules gameRules = new GameRules();
    /** A flat world: every cell at floorLevel not set otherwise holds this block, and stone lies below it. */
    protected BlockState floor;
    protected int floorLevel;

    protected World(SaveFolder saveHandler, WorldSettings settings, WorldProvider provider, Profiler profiler, boolean client) {
        this.saveHandler = saveHandler;
        this.provider = provider;
        this.profiler = profiler;
        this.isRemote = client;
    }

    public World initialize() {
        return this;
    }

    public void initWorld(WorldGenSettings settings) {
    }

    protected void initializeGameRules() {
    }

    protected void initializeWorldBorder() {
    }

    protected IChunkProvider createChunkProvider() {
        return this.chunkProvider;
    }

    public SaveFolder getSaveHandler() {
        return this.saveHandler;
    }

    public IChunkProvider getChunkProvider() {
        return this.chunkProvider;
    }

    public IChunkProvider getChunkProviderBase() {
        return this.chunkProvider;
    }

    protected boolean chunkExists(int x, int z, boolean allowEmpty) {
        return false;
    }

    public LevelChunk getChunk(int x, int z) {
        return this.chunkProvider == null ? null : this.chunkProvider.getLoadedChunk(x, z);
    }

    public LevelChunk getChunk(BlockPos pos) {
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public boolean isBlockLoaded(BlockPos pos) {
        return true;
    }

    public boolean isBlockLoaded(BlockPos pos, boolean allowEmpty) {
        return true;
    }

    public boolean isAreaLoaded(BlockPos pos, int radius) {
        return true;
    }

    public boolean isAreaLoaded(BlockPos from, BlockPos to) {
        return true;
    }

    public boolean isPosValidForTick(BlockPos pos) {
        return true;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = this.blocks.get(pos);
        if (state == null && this.floor != null && pos.getY() <= this.floorLevel) {
            return pos.getY() == this.floorLevel ? this.floor : Blocks.STONE.getDefaultState();
        }
        return state == null ? Blocks.AIR.getDefaultState() : state;
    }

    public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        this.blocks.put(pos.toImmutable(), state);
        this.markBlockRangeForRenderUpdate(pos, pos);
        return true;
    }

    public boolean setBlockState(BlockPos pos, BlockState state) {
        return this.setBlockState(pos, state, 3);
    }

    public boolean setBlockToAir(BlockPos pos) {
        return this.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
    }

    public boolean setBlock(BlockPos pos, Block block, boolean notify) {
        return this.setBlockState(pos, block.getDefaultState(), notify ? 3 : 2);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return this.setBlockToAir(pos);
    }

    public void updateBlock(BlockPos pos, BlockState state, Random random) {
    }

    @Override
    public boolean isAirBlock(BlockPos pos) {
        return this.getBlockState(pos).getMaterial() == Block2.AIR;
    }

    public boolean isFullCubeAt(BlockPos pos) {
        return this.getBlockState(pos).isFullCube();
    }

    public boolean isBlockNormalCube(BlockPos pos, boolean fallback) {
        return this.getBlockState(pos).isNormalCube();
    }

    @Override
    @Nullable
    public TileEntity getTileEntity(BlockPos pos) {
        return this.tileEntities.get(pos);
    }

    public void setTileEntity(BlockPos pos, @Nullable TileEntity tileEntity) {
        if (tileEntity == null) {
            this.tileEntities.remove(pos);
        } else {
            this.tileEntities.put(pos.toImmutable(), tileEntity);
        }
    }

    public void removeTileEntity(BlockPos pos) {
        this.tileEntities.remove(pos);
    }

    public boolean addTileEntity(TileEntity tileEntity) {
        this.tileEntities.put(tileEntity.getPos(), tileEntity);
        return true;
    }

    public void addTileEntities(Collection<TileEntity> tiles) {
        for (TileEntity tile : tiles) {
            this.addTileEntity(tile);
        }
    }

    public void markTileEntityForRemoval(TileEntity tileEntity) {
        this.tileEntities.remove(tileEntity.getPos());
    }

    public void notifyBlockUpdate(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void notifyNeighbors(BlockPos pos, Block block) {
    }

    public void notifyNeighborsOfStateChange(BlockPos pos, Block block, boolean updateObservers) {
    }

    public void neighborChanged(BlockPos pos, Block block, BlockPos fromPos) {
    }

    public void markBlockForRenderUpdate(BlockPos pos) {
    }

    public void markBlockRangeForRenderUpdate(BlockPos from, BlockPos to) {
        Minecraft2 mc = Minecraft2.getInstance();
        if (mc.world == this && mc.renderGlobal != null) {
            mc.renderGlobal.markBlockRangeForRenderUpdate(from, to);
        }
    }

    public void markBlocksDirtyVertical(int x, int z, int y1, int y2) {
    }

    public boolean isBlockTickPending(BlockPos pos, Block block) {
        return false;
    }

    public boolean isBlockTickScheduled(BlockPos pos, Block block) {
        return false;
    }

    public void scheduleBlockTick(BlockPos pos, Block block, int delay) {
    }

    public void scheduleBlockTickWithPriority(BlockPos pos, Block block, int delay, int priority) {
    }

    public void addBlockTick(BlockPos pos, Block block, int delay, int priority) {
    }

    public boolean tickPendingBlockTicks(boolean force) {
        return false;
    }

    public void addBlockEvent(BlockPos pos, Block block, int eventId, int eventParam) {
    }

    public boolean canPlaceBlockOnSide(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, @Nullable Entity placer) {
        return this.getBlockState(pos).getBlock().isReplaceable(this, pos);
    }

    public boolean canPlayerBreakBlock(AbstractPlayerEntity player, BlockPos pos) {
        return true;
    }

    public BlockPos getHeight(BlockPos pos) {
        return new BlockPos(pos.getX(), this.getHeight(pos.getX(), pos.getZ()), pos.getZ());
    }

    public int getHeight(int x, int z) {
        return this.getSeaLevel();
    }

    public int getHeight() {
        return 256;
    }

    public int getSeaLevel() {
        return 63;
    }

    public BlockState getSurfaceBlockState(BlockPos pos) {
        return this.getBlockState(this.getHeight(pos).down());
    }

    public BlockPos getTopSolidOrLiquidBlock(BlockPos pos) {
        return this.getHeight(pos);
    }

    public BlockPos getPrecipitationHeight(BlockPos pos) {
        return this.getHeight(pos);
    }

    public boolean canSeeSky(BlockPos pos) {
        return true;
    }

    public int getLight(BlockPos pos) {
        return 15;
    }

    public int getLightFromNeighbors(BlockPos pos) {
        return 15;
    }

    public int getLightFor(EnumSkyBlock type, BlockPos pos) {
        return type.defaultLightValue;
    }

    @Override
    public int getCombinedLight(BlockPos pos, int lightValue) {
        return 15 << 20 | Math.max(lightValue, 0) << 4;
    }

    public float getLightBrightness(BlockPos pos) {
        return 1.0F;
    }

    public void updateLightByType(EnumSkyBlock type, BlockPos pos) {
    }

    public boolean recheckLightAt(BlockPos pos) {
        return true;
    }

    public int calculateSkylightSubtracted(float partialTicks) {
        return 0;
    }

    public int getSkylightSubtracted() {
        return this.skylightSubtracted;
    }

    public void setSkylightSubtracted(int value) {
        this.skylightSubtracted = value;
    }

    /** The sun's light by the time of day: full at noon (6000), least at midnight (18000). */
    public float getSunBrightness(float partialTicks) {
        double dayPart = (this.getWorldTime() % 24000L + partialTicks) / 24000.0D;
        float sun = (float) (Math.cos((dayPart - 0.25D) * Math.PI * 2.0D) * 2.0D + 0.5D);
        return 0.2F + 0.8F * MathHelper.clamp(sun, 0.0F, 1.0F);
    }

    @Override
    public int getStrongPower(BlockPos pos, EnumFacing side) {
        return 0;
    }

    public int getIndirectPower(BlockPos pos) {
        return 0;
    }

    public boolean isSidePowered(BlockPos pos, EnumFacing side) {
        return false;
    }

    public boolean isBlockPowered(BlockPos pos) {
        return false;
    }

    @Override
    public Biome getBiome(BlockPos pos) {
        return Biomes.DEFAULT;
    }

    public IBiomeAccess getBiomeProvider() {
        return this.provider.getBiomeProvider();
    }

    public boolean canBlockFreeze(BlockPos pos) {
        return false;
    }

    public boolean canSnowAt(BlockPos pos, boolean checkLight) {
        return false;
    }

    public boolean isRaining() {
        return this.rainStrength > 0.2F;
    }

    public boolean isThundering() {
        return this.thunderStrength > 0.9F;
    }

    public boolean isRainingAt(BlockPos pos) {
        return this.isRaining() && this.canSeeSky(pos);
    }

    public float getRainStrength(float partialTicks) {
        return this.prevRainStrength + (this.rainStrength - this.prevRainStrength) * partialTicks;
    }

    public float getThunderStrength(float partialTicks) {
        return this.prevThunderStrength + (this.thunderStrength - this.prevThunderStrength) * partialTicks;
    }

    public boolean isDaytime() {
        return this.skylightSubtracted < 4;
    }

    public long getWorldTime() {
        return this.worldInfo.getWorldTime();
    }

    public void setWorldTime(long time) {
        this.worldInfo.setWorldTime(time);
    }

    public long getTotalWorldTime() {
        return this.worldInfo.getTotalTime();
    }

    public long getSeed() {
        return this.worldInfo.getSeed();
    }

    public WorldType getWorldType() {
        return this.worldInfo.getTerrainType();
    }

    public WorldData getWorldData() {
        return this.worldInfo;
    }

    public GameRules getGameRules() {
        return this.gameRules;
    }

    public Difficulty getDifficulty() {
        return this.worldInfo.getDifficulty();
    }

    public DifficultyInstance getDifficultyForLocation(BlockPos pos) {
        return new DifficultyInstance(this.getDifficulty(), this.getWorldTime(), 0L, 0.0F);
    }

    public BlockPos getSpawnPoint() {
        return new BlockPos(this.worldInfo.getSpawnX(), this.worldInfo.getSpawnY(), this.worldInfo.getSpawnZ());
    }

    public void setSpawnPoint(BlockPos pos) {
        this.worldInfo.setSpawn(pos);
    }

    public WorldBorder getWorldBorder() {
        return this.worldBorder;
    }

    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }

    public VillageCollection getVillageCollection() {
        return this.villageCollection;
    }

    public LootTableManager getLootTableManager() {
        return this.lootTables;
    }

    @Nullable
    public MinecraftServer getServer() {
        return null;
    }

    public Calendar getCurrentDate() {
        return Calendar.getInstance();
    }

    public void tick() {
    }

    public void tickWorld() {
    }

    protected void tickPlayers() {
    }

    protected void tickBlocksAndChunks() {
    }

    protected void updateWeather() {
        this.prevRainStrength = this.rainStrength;
        this.prevThunderStrength = this.thunderStrength;
    }

    public void updateSleepingState() {
    }

    public void findSpawnPoint() {
    }

    @Nullable
    public List<ScheduledTick> getPendingTicksInChunk(LevelChunk chunk, boolean remove) {
        return null;
    }

    @Nullable
    public List<ScheduledTick> getPendingTicksInArea(IntBounds2 area, boolean remove) {
        return null;
    }

    @Nullable
    public BlockPos findNearestStructure(String structureName, BlockPos pos, boolean findUnexplored) {
        return null;
    }

    public void updateEntity(Entity entity) {
    }

    public void updateEntityWithChunkCheck(Entity entity, boolean forceUpdate) {
    }

    public boolean addEntity(Entity entity) {
        return this.spawnEntity(entity);
    }

    public void addEntities(Collection<Entity> entities) {
        for (Entity entity : entities) {
            this.spawnEntity(entity);
        }
    }

    public boolean spawnEntity(Entity entity) {
        if (entity instanceof AbstractPlayerEntity) {
            this.playerEntities.add((AbstractPlayerEntity) entity);
        }
        this.loadedEntityList.add(entity);
        this.onEntityAdded(entity);
        return true;
    }

    public void spawnEntityInWorld(Entity entity, boolean alreadySpawned) {
        this.spawnEntity(entity);
    }

    public boolean addWeatherEffect(Entity entity) {
        return this.spawnEntity(entity);
    }

    protected void onEntityAdded(Entity entity) {
        this.entityIdMap.put(entity.getEntityId(), entity);
    }

    protected void onEntityRemoved(Entity entity) {
        this.entityIdMap.remove(entity.getEntityId());
    }

    public void removeEntity(Entity entity) {
        this.removeEntityFromWorld(entity);
    }

    public void removeEntityFromWorld(Entity entity) {
        this.playerEntities.remove(entity);
        this.loadedEntityList.remove(entity);
        this.onEntityRemoved(entity);
    }

    public void loadEntities(Collection<Entity> entities) {
        this.addEntities(entities);
    }

    public void unloadEntities(Collection<Entity> entities) {
        this.entitiesToRemove.addAll(entities);
    }

    @Nullable
    public Entity getEntityByID(int id) {
        return this.entityIdMap.get(id);
    }

    public List<Entity> getEntities() {
        return this.loadedEntityList;
    }

    public <T extends Entity> List<T> getEntities(Class<? extends T> type, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity entity : this.loadedEntityList) {
            if (type.isInstance(entity) && filter.apply(type.cast(entity))) {
                list.add(type.cast(entity));
            }
        }
        return list;
    }

    public <T extends Entity> List<T> getPlayers(Class<? extends T> type, Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity entity : this.playerEntities) {
            if (type.isInstance(entity) && filter.apply(type.cast(entity))) {
                list.add(type.cast(entity));
            }
        }
        return list;
    }

    public <T extends Entity> List<T> getEntitiesWithinAABB(Class<? extends T> type, AxisAlignedBB box) {
        return this.getEntitiesWithinAABB(type, box, entity -> true);
    }

    /** A null type takes entities of every kind. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> List<T> getEntitiesWithinAABB(@Nullable Class<? extends T> type, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> list = new ArrayList<>();
        for (Entity entity : this.loadedEntityList) {
            if ((type == null || type.isInstance(entity)) && entity.getBoundingBox().intersects(box)
                    && (filter == null || filter.apply((T) entity))) {
                list.add((T) entity);
            }
        }
        return list;
    }

    public List<Entity> getEntitiesWithinAABBExcludingEntity(@Nullable Entity except, AxisAlignedBB box) {
        return this.getEntitiesInAABBexcluding(except, box, null);
    }

    public List<Entity> getEntitiesInAABBexcluding(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : this.getEntitiesWithinAABB(Entity.class, box, filter)) {
            if (entity != except) {
                list.add(entity);
            }
        }
        return list;
    }

    @Nullable
    public <T extends Entity> T findNearestEntityWithinAABB(Class<? extends T> type, AxisAlignedBB box, T closestTo) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T entity : this.getEntitiesWithinAABB(type, box)) {
            double d = distanceSq(entity, closestTo.posX, closestTo.posY, closestTo.posZ);
            if (entity != closestTo && d <= best) {
                nearest = entity;
                best = d;
            }
        }
        return nearest;
    }

    private static double distanceSq(Entity entity, double x, double y, double z) {
        double dx = entity.posX - x;
        double dy = entity.posY - y;
        double dz = entity.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Nullable
    public AbstractPlayerEntity getClosestPlayer(double x, double y, double z, double distance, Predicate<Entity> filter) {
        AbstractPlayerEntity nearest = null;
        double best = -1.0D;
        for (AbstractPlayerEntity player : this.playerEntities) {
            double d = distanceSq(player, x, y, z);
            if (filter.apply(player) && (distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
                nearest = player;
                best = d;
            }
        }
        return nearest;
    }

    @Nullable
    public AbstractPlayerEntity getClosestPlayer(Entity entity, double distance) {
        return this.getClosestPlayer(entity.posX, entity.posY, entity.posZ, distance, player -> player != entity);
    }

    @Nullable
    public AbstractPlayerEntity getClosestPlayer(double x, double y, double z, double maxXZDistance, double maxYDistance, @Nullable com.google.common.base.Function<AbstractPlayerEntity, Double> distanceFactor, @Nullable Predicate<AbstractPlayerEntity> filter) {
        return this.getClosestPlayer(x, y, z, maxXZDistance, player -> Math.abs(player.posY - y) <= maxYDistance && (filter == null || filter.apply((AbstractPlayerEntity) player)));
    }

    @Nullable
    public AbstractPlayerEntity getNearestAttackablePlayer(Entity entity, double maxXZDistance, double maxYDistance) {
        return this.getClosestPlayer(entity.posX, entity.posY, entity.posZ, maxXZDistance, player -> Math.abs(player.posY - entity.posY) <= maxYDistance);
    }

    public boolean isAnyPlayerWithinRangeAt(double x, double y, double z, double range) {
        return this.getClosestPlayer(x, y, z, range, player -> true) != null;
    }

    @Nullable
    public Entity getEntityByUuid(java.util.UUID uuid) {
        for (Entity entity : this.loadedEntityList) {
            if (uuid.equals(entity.getUniqueId())) {
                return entity;
            }
        }
        return null;
    }

    @Nullable
    public AbstractPlayerEntity getPlayerEntityByUUID(java.util.UUID uuid) {
        for (AbstractPlayerEntity player : this.playerEntities) {
            if (uuid.equals(player.getUniqueId())) {
                return player;
            }
        }
        return null;
    }

    public void setEntityState(Entity entity, byte state) {
    }

    public List<AxisAlignedBB> getCollisionBoxes(@Nullable Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> list = new ArrayList<>();
        for (BlockPos pos : this.cellsIn(box, 1)) {
            AxisAlignedBB blockBox = this.getBlockState(pos).getCollisionBox(this, pos);
            if (blockBox != null && blockBox.offsetByPos(pos).intersects(box)) {
                list.add(blockBox.offsetByPos(pos));
            }
        }
        return list;
    }

    /** The block cells that the box touches, grown by the margin below (for blocks taller than one). */
    private Iterable<BlockPos> cellsIn(AxisAlignedBB box, int marginBelow) {
        return BlockPos.getAllInBox(MathHelper.floor(box.minX), MathHelper.floor(box.minY) - marginBelow, MathHelper.floor(box.minZ),
                MathHelper.ceil(box.maxX) - 1, MathHelper.ceil(box.maxY) - 1, MathHelper.ceil(box.maxZ) - 1);
    }

    /** Whether the box reaches into a block of that material (any liquid for none); into a liquid only below its surface and within its box (FluidBlock.collisionBounds). */
    private boolean containsMaterial(AxisAlignedBB box, Block2 material) {
        for (BlockPos pos : this.cellsIn(box, 0)) {
            BlockState state = this.getBlockState(pos);
            boolean liquid = state.getMaterial().isLiquid();
            if ((material == null ? liquid : state.getMaterial() == material)
                    && (!liquid || FluidBlock.collisionBounds.offsetByPos(pos).intersects(box) && box.minY < FluidBlock.getLiquidCornerHeight(state, this, pos))) {
                return true;
            }
        }
        return false;
    }

    public boolean collidesWithAnyBlock(AxisAlignedBB box) {
        return !this.getCollisionBoxes(null, box).isEmpty();
    }

    public boolean checkNoEntityCollision(AxisAlignedBB box, @Nullable Entity except) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box).isEmpty();
    }

    public boolean containsAnyLiquid(AxisAlignedBB box) {
        return this.containsMaterial(box, null);
    }

    public boolean containsFullBlocks(AxisAlignedBB box) {
        return false;
    }

    public boolean containsSpecialBlocks(AxisAlignedBB box) {
        return false;
    }

    public boolean containsMaterial(AxisAlignedBB box, Block2 material, Entity entity) {
        return this.containsMaterial(box, material);
    }

    public boolean isMaterialInBB(AxisAlignedBB box, Block2 material) {
        return this.containsMaterial(box, material);
    }

    /** Whether the entity is in that liquid; the start's liquids stand still, so they push nothing. */
    public boolean handleMaterialAcceleration(AxisAlignedBB box, Block2 material, Entity entity) {
        return this.containsMaterial(box, material);
    }

    @Nullable
    public RayTraceResult rayTraceBlocks(Vec3d start, Vec3d end) {
        return this.rayTraceBlocks(start, end, false, false, false);
    }

    @Nullable
    public RayTraceResult rayTraceBlocks(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) {
        // Walks the cells the segment crosses, in order, and returns the first block whose box it enters.
        double dx = end.x - start.x, dy = end.y - start.y, dz = end.z - start.z;
        int x = MathHelper.floor(start.x), y = MathHelper.floor(start.y), z = MathHelper.floor(start.z);
        int stepX = dx > 0 ? 1 : -1, stepY = dy > 0 ? 1 : -1, stepZ = dz > 0 ? 1 : -1;
        double tDeltaX = dx == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dx);
        double tDeltaY = dy == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dy);
        double tDeltaZ = dz == 0 ? Double.MAX_VALUE : Math.abs(1.0D / dz);
        double tMaxX = dx == 0 ? Double.MAX_VALUE : (dx > 0 ? x + 1 - start.x : start.x - x) * tDeltaX;
        double tMaxY = dy == 0 ? Double.MAX_VALUE : (dy > 0 ? y + 1 - start.y : start.y - y) * tDeltaY;
        double tMaxZ = dz == 0 ? Double.MAX_VALUE : (dz > 0 ? z + 1 - start.z : start.z - z) * tDeltaZ;
        BlockPos last = null;
        for (int i = 0; i < 1000; i++) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = this.getBlockState(pos);
            boolean liquid = state.getMaterial().isLiquid();
            AxisAlignedBB box = liquid ? (stopOnLiquid ? Block.FULL_BLOCK_AABB : null)
                    : ignoreBlockWithoutBoundingBox ? state.getCollisionBox(this, pos) : state.isAir() ? null : state.getBoundingBox(this, pos);
            if (box != null) {
                RayTraceResult hit = box.offsetByPos(pos).calculateIntercept(start, end);
                if (hit != null) {
                    return new RayTraceResult(RayTraceResult.Type.BLOCK, hit.hitVec, hit.sideHit, pos);
                }
            } else {
                last = pos;
            }
            if (tMaxX > 1.0D && tMaxY > 1.0D && tMaxZ > 1.0D) {
                break;
            }
            if (tMaxX <= tMaxY && tMaxX <= tMaxZ) {
                x += stepX;
                tMaxX += tDeltaX;
            } else if (tMaxY <= tMaxZ) {
                y += stepY;
                tMaxY += tDeltaY;
            } else {
                z += stepZ;
                tMaxZ += tDeltaZ;
            }
        }
        return returnLastUncollidableBlock && last != null ? new RayTraceResult(RayTraceResult.Type.MISS, end, EnumFacing.UP, last) : null;
    }

    public Explosion createExplosion(@Nullable Entity entity, double x, double y, double z, float strength, boolean damagesTerrain) {
        return this.createExplosion(entity, x, y, z, strength, false, damagesTerrain);
    }

    public Explosion createExplosion(@Nullable Entity entity, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
        return new Explosion(this, entity, x, y, z, strength, causesFire, damagesTerrain);
    }

    public void spawnParticle(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {
    }

    /** A sound at a place, played by the game's sound device (the world here is the player's). */
    public void playSound(@Nullable AbstractPlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        this.playSound(x, y, z, sound, category, volume, pitch, false);
    }

    public void playSound(@Nullable AbstractPlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        this.playSound(player, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, sound, category, volume, pitch);
    }

    public void playSound(@Nullable AbstractPlayerEntity player, BlockPos pos, int event) {
    }

    public void playSound(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        SoundHandler soundHandler = Minecraft2.getInstance().getSoundHandler();
        if (soundHandler != null) {
            soundHandler.play(new PositionedSound(sound, category, volume, pitch, (float) x, (float) y, (float) z));
        }
    }

    public void playEvent(int type, BlockPos pos, int data) {
    }

    public void playEvent(@Nullable AbstractPlayerEntity player, int type, BlockPos pos, int data) {
    }

    public void playBroadcastSound(int id, BlockPos pos, int data) {
    }

    public void playRecord(BlockPos pos, @Nullable SoundEvent record) {
    }

    public void broadcastStatus(int status) {
    }

    public void sendPacketToServer(Packet<?> packet) {
    }

    public void addToCrashReport(CrashReport report) {
    }

    protected void prepareSave() {
    }
}
