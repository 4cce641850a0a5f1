/*
 * Runs the server side of one dimension. Each tick it advances time and weather, spawns mobs,
 * ticks chunks, runs due scheduled block ticks and random block ticks, ticks villages and portals,
 * then delivers queued block events to nearby clients. Scheduled block ticks are held twice: in a
 * hash set for duplicate checks and in a sorted tree set for time order. tickPendingBlockTicks
 * moves due entries through pendingTickList before running them. Entities are indexed by UUID and
 * by id as they are added and removed, and checkDuplicateEntity settles UUID clashes. initialize
 * must follow construction to load village, scoreboard and border data, and saveLevelData writes
 * the border back.
 */
package app.render;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerWorld extends World implements PacketScheduler {
   private static final Logger LOGGER = LogManager.getLogger();
   /**
    * Source of the spawn settings, block protection, the player list used for every broadcast, and
    * the thread that submitTask hands work to.
    */
   private final MinecraftServer server;
   private final EntityTracker entityTracker;
   private final ChunkMap chunkMap;
   /**
    * Ticked every world tick, right after the village collection.
    */
   protected final VillageSiege villageSiege = new VillageSiege(this);
   /**
    * Mirror of scheduledTicks, used for membership checks. Every add or remove must touch both
    * collections, or tickPendingBlockTicks throws on the size mismatch.
    */
   private final Set<ScheduledTick> scheduledTickSet = Sets.newHashSet();
   /**
    * tickPendingBlockTicks always takes first() as the next entry to run, and stops at the first
    * entry that is not yet due.
    */
   private final TreeSet<ScheduledTick> scheduledTicks = new TreeSet<>();
   /**
    * Filled in onEntityAdded and emptied in onEntityRemoved. checkDuplicateEntity reads it to find
    * an existing entity with the same UUID.
    */
   private final Map<UUID, Entity> entitiesByUuid = Maps.newHashMap();
   private final MobSpawner mobSpawner = new MobSpawner();
   private final PortalForcer portalForcer;
   public boolean allPlayersSleeping;
   /**
    * Set by updateSleepingState and cleared by resetWeather. areAllPlayersAsleep still requires
    * each non-spectator to have slept long enough.
    */
   private boolean allPlayersAsleep;
   /**
    * Counts tickWorld calls made while no players are present. Once it has reached 300, tickWorld
    * returns early until resetIdleTimer runs.
    */
   private int idleTimer;
   // Two queues: events added while one queue is processed go into the other
   private final ServerWorld.BlockEventQueue[] blockEventQueues = new ServerWorld.BlockEventQueue[]{new ServerWorld.BlockEventQueue(), new ServerWorld.BlockEventQueue()};
   /**
    * Either 0 or 1. It selects the queue that addBlockEvent appends to, and processBlockEvents
    * flips it with XOR before draining the other queue.
    */
   private int blockEventIndex;
   /**
    * Holds ticks taken out of the schedule for the current pass. getPendingTicksInArea searches it
    * too, so these entries still show up in area queries while the pass runs.
    */
   private final List<ScheduledTick> pendingTickList = Lists.newArrayList();

   /**
    * The provider is bound to this world before createChunkProvider asks it for its chunk loader
    * and generator. The border size is set from the server maximum only after the border has been
    * initialized.
    */
   public ServerWorld(MinecraftServer server, SaveFolder saveFolder, WorldSettings conf, int dimensionType, Profiler profiler) {
      super(saveFolder, conf, DimensionType.getById(dimensionType).createDimension(), profiler, false);
      this.server = server;
      this.entityTracker = new EntityTracker(this);
      this.chunkMap = new ChunkMap(this);
      this.provider.setWorld(this);
      this.chunkProvider = createChunkProvider();
      this.portalForcer = new PortalForcer(this);
      this.initializeGameRules();
      this.initializeWorldBorder();
      this.getWorldBorder().setSize(server.getMaxWorldSize());
   }

   @Override
   public World initialize() {
      dataStorage = new SaveDataStorage(saveHandler);
      String s = VillageCollection.getFileName(provider);
      VillageCollection villagecollection = (VillageCollection)dataStorage.getOrLoadData(VillageCollection.class, s);
      if (villagecollection == null) {
         villageCollection = new VillageCollection(this);
         dataStorage.setData(s, villageCollection);
      } else {
         villageCollection = villagecollection;
         villageCollection.setWorld(this);
      }

      scoreboard = new ServerScoreboard(server);
      ScoreboardSaveData scoreboardsaveddata = (ScoreboardSaveData)dataStorage.getOrLoadData(ScoreboardSaveData.class, "scoreboard");
      if (scoreboardsaveddata == null) {
         scoreboardsaveddata = new ScoreboardSaveData();
         dataStorage.setData("scoreboard", scoreboardsaveddata);
      }

      scoreboardsaveddata.setScoreboard(scoreboard);
      ((ServerScoreboard)scoreboard).addListener(new ScoreboardListener(scoreboardsaveddata));
      lootTables = new LootTableManager(new File(new File(saveHandler.getWorldDirectory(), "data"), "loot_tables"));
      advancements = new AdvancementManager(new File(new File(saveHandler.getWorldDirectory(), "data"), "advancements"));
      functions = new CommandExecutor(new File(new File(saveHandler.getWorldDirectory(), "data"), "functions"), server);
      this.getWorldBorder().setCenter(worldInfo.getBorderCenterX(), worldInfo.getBorderCenterZ());
      this.getWorldBorder().setDamageAmount(worldInfo.getBorderDamageAmount());
      this.getWorldBorder().setDamageBuffer(worldInfo.getBorderDamageBuffer());
      this.getWorldBorder().setWarningBlocks(worldInfo.getBorderWarningDistance());
      this.getWorldBorder().setWarningTime(worldInfo.getBorderWarningTime());
      // A positive lerp time resumes a border resize in progress, from the saved size toward the
      // target over the remaining time. Otherwise the border is fixed at the saved size.
      if (worldInfo.getBorderLerpTime() > 0L) {
         this.getWorldBorder().lerpSize(worldInfo.getBorderSize(), worldInfo.getBorderTargetSize(), worldInfo.getBorderLerpTime());
      } else {
         this.getWorldBorder().setDiameter(worldInfo.getBorderSize());
      }
      return this;
   }

   @Override
   public void tick() {
      super.tick();
      // A hardcore world is held at HARD every tick.
      if (this.getWorldData().isHardcore() && this.getDifficulty() != Difficulty.HARD) {
         this.getWorldData().setDifficulty(Difficulty.HARD);
      }

      this.provider.getBiomeProvider().clearCache();
      // When everyone has slept, day time jumps to the next multiple of 24000. For example,
      // dayTime 30500 gives i = 54500, and 54500 - 54500 % 24000 = 54500 - 6500 = 48000. Sleepers
      // are then woken, and the weather is cleared.
      if (this.areAllPlayersAsleep()) {
         if (this.getGameRules().getBoolean("doDaylightCycle")) {
            long i = worldInfo.getDayTime() + 24000L;
            worldInfo.setDayTime(i - i % 24000L);
         }

         this.resetWeather();
      }

      profiler.startSection("mobSpawner");
      // Mob spawning never runs in the debug all-block-states world. The last argument is true
      // only on world ticks that are multiples of 400.
      if (this.getGameRules().getBoolean("doMobSpawning") && worldInfo.getTerrainType() != WorldType.DEBUG_ALL_BLOCK_STATES) {
         mobSpawner.findChunksForSpawning(this, spawnHostiles, spawnPeacefuls, worldInfo.getWorldTime() % 400L == 0L);
      }

      profiler.endStartSection("chunkSource");
      chunkProvider.tick();
      // The skylight value is recomputed each tick but only stored when it changes.
      int j = this.calculateSkylightSubtracted(1.0F);
      if (j != this.getSkylightSubtracted()) {
         setSkylightSubtracted(j);
      }

      // World time always advances by one. Day time advances only while doDaylightCycle is on, so
      // the two counters can drift apart.
      worldInfo.setWorldTime(worldInfo.getWorldTime() + 1L);
      if (this.getGameRules().getBoolean("doDaylightCycle")) {
         worldInfo.setDayTime(worldInfo.getDayTime() + 1L);
      }

      profiler.endStartSection("tickPending");
      this.tickPendingBlockTicks(false);
      profiler.endStartSection("tickBlocks");
      this.tickBlocksAndChunks();
      profiler.endStartSection("chunkMap");
      chunkMap.tick();
      profiler.endStartSection("village");
      villageCollection.tick();
      villageSiege.tick();
      profiler.endStartSection("portalForcer");
      portalForcer.tickPortals(this.getTotalWorldTime());
      profiler.endSection();
      this.processBlockEvents();
   }

   @Nullable
   public Biome.SpawnListEntry getRandomSpawnEntry(BiomeProvider biomeProvider, BlockPos pos) {
      List<Biome.SpawnListEntry> list = this.getChunkProvider().getSpawnEntries(biomeProvider, pos);
      return list != null && !list.isEmpty() ? WeightedRandom.getRandomItem(rand, list) : null;
   }

   /**
    * Returns true only when the list at pos is non-empty and contains this exact entry.
    */
   public boolean isSpawnEntryAt(BiomeProvider biomeProvider, Biome.SpawnListEntry entry, BlockPos pos) {
      List<Biome.SpawnListEntry> list = this.getChunkProvider().getSpawnEntries(biomeProvider, pos);
      return list != null && !list.isEmpty() && list.contains(entry);
   }

   @Override
   public void updateSleepingState() {
      this.allPlayersAsleep = false;
      if (!playerEntities.isEmpty()) {
         int i = 0;
         int j = 0;

         for(AbstractPlayerEntity player : playerEntities) {
            if (player.isSpectator()) {
               ++i;
            } else if (player.isSleeping()) {
               ++j;
            }
         }

         this.allPlayersAsleep = j > 0 && j >= playerEntities.size() - i;
      }
   }

   /**
    * Sleeping players are first collected into a new list, and each one is then woken. Rain and
    * thunder are cleared only while doWeatherCycle is on.
    */
   protected void resetWeather() {
      this.allPlayersAsleep = false;

      for(AbstractPlayerEntity player : playerEntities.stream().filter(AbstractPlayerEntity::isSleeping).collect(Collectors.toList())) {
         player.wakeUp(false, false, true);
      }

      if (this.getGameRules().getBoolean("doWeatherCycle")) {
         this.clearWeather();
      }

   }

   private void clearWeather() {
      worldInfo.setRainTime(0);
      worldInfo.setRaining(false);
      worldInfo.setThunderTime(0);
      worldInfo.setThundering(false);
   }

   /**
    * The cached flag is only the first test. Every non-spectator must also report
    * isSleepingLongEnough. The method returns false whenever isRemote is set.
    */
   public boolean areAllPlayersAsleep() {
      if (this.allPlayersAsleep && !isRemote) {
         for(AbstractPlayerEntity player : playerEntities) {
            if (!player.isSpectator() && !player.isSleepingLongEnough()) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void findSpawnPoint() {
      if (worldInfo.getSpawnY() <= 0) {
         worldInfo.setSpawnY(this.getSeaLevel() + 1);
      }

      int i = worldInfo.getSpawnX();
      int j = worldInfo.getSpawnZ();
      int k = 0;

      while(this.getSurfaceBlockState(new BlockPos(i, 0, j)).getMaterial() == Block2.AIR) {
         i += rand.nextInt(8) - rand.nextInt(8);
         j += rand.nextInt(8) - rand.nextInt(8);
         ++k;
         if (k == 10000) {
            break;
         }
      }

      worldInfo.setSpawnX(i);
      worldInfo.setSpawnZ(j);
   }

   @Override
   protected boolean chunkExists(int i, int j, boolean unused) {
      return this.getChunkProvider().isChunkLoaded(i, j);
   }

   /**
    * Each call rechecks light at one spot: a random player's block position, offset by -5..5 on
    * each axis. Nothing happens when there are no players.
    */
   protected void checkPlayerLight() {
      profiler.startSection("playerCheckLight");
      if (!playerEntities.isEmpty()) {
         int i = rand.nextInt(playerEntities.size());
         AbstractPlayerEntity entityplayer = playerEntities.get(i);
         int j = MathHelper.floor(entityplayer.posX) + rand.nextInt(11) - 5;
         int k = MathHelper.floor(entityplayer.posY) + rand.nextInt(11) - 5;
         int l = MathHelper.floor(entityplayer.posZ) + rand.nextInt(11) - 5;
         this.recheckLightAt(new BlockPos(j, k, l));
      }

      profiler.endSection();
   }

   @Override
   protected void tickBlocksAndChunks() {
      this.checkPlayerLight();
      if (worldInfo.getTerrainType() == WorldType.DEBUG_ALL_BLOCK_STATES) {
         Iterator<LevelChunk> iterator1 = chunkMap.getChunkIterator();

         while(iterator1.hasNext()) {
            iterator1.next().tick(false);
         }
      } else {
         int i = this.getGameRules().getInt("randomTickSpeed");
         boolean flag = this.isRaining();
         boolean flag1 = this.isThundering();
         profiler.startSection("pollingChunks");
         Iterator<LevelChunk> iterator = chunkMap.getChunkIterator();

         while(iterator.hasNext()) {
            profiler.startSection("getChunk");
            LevelChunk chunk = iterator.next();
            // Block coordinates of the chunk's corner. For example, chunkX 3 gives x = 48. The
            // picks below add 0..15 to these values.
            int j = chunk.chunkX * 16;
            int k = chunk.chunkZ * 16;
            profiler.endStartSection("checkNextLight");
            chunk.enqueueRelightChecks();
            profiler.endStartSection("tickChunk");
            chunk.tick(false);
            profiler.endStartSection("thunder");
            // A strike needs rain and thunder at once, and then a 1-in-100000 roll per chunk per
            // tick.
            if (flag && flag1 && rand.nextInt(100000) == 0) {
               // Linear congruential step picks a pseudo-random spot in the chunk
               lcgState = lcgState * 3 + 1013904223;
               // Bits 0..3 of k1 give the x offset and bits 8..11 give the z offset, so the target
               // always lies inside this chunk before findLightningTarget moves it.
               int k1 = lcgState >> 2;
               BlockPos blockpos = this.findLightningTarget(new BlockPos(j + (k1 & 15), 0, k + (k1 >> 8 & 15)));
               if (this.isBlockLoaded(blockpos)) {
                  DifficultyInstance difficultyinstance = this.getDifficultyForLocation(blockpos);
                  // The chance of a skeleton trap horse is the additional difficulty times one
                  // percent. For example, 1.5 gives a 1.5% chance. The horse is added before the
                  // bolt, and the bolt is created with true. Otherwise the bolt is created with
                  // false.
                  if (this.getGameRules().getBoolean("doMobSpawning") && rand.nextDouble() < (double)difficultyinstance.getAdditionalDifficulty() * 0.01D) {
                     SkeletonHorse entityhorseskeleton = new SkeletonHorse(this);
                     entityhorseskeleton.setTrap(true);
                     entityhorseskeleton.setAge(0);
                     entityhorseskeleton.setPosition((double)blockpos.getX(), (double)blockpos.getY(), (double)blockpos.getZ());
                     this.addEntity(entityhorseskeleton);
                     this.spawnEntity(new LightningBoltEntity(this, (double)blockpos.getX(), (double)blockpos.getY(), (double)blockpos.getZ(), true));
                  } else {
                     this.spawnEntity(new LightningBoltEntity(this, (double)blockpos.getX(), (double)blockpos.getY(), (double)blockpos.getZ(), false));
                  }
               }
            }

            profiler.endStartSection("iceandsnow");
            // One chunk in 16, on average, gets a weather check each tick. The block just below
            // the precipitation height may freeze to ice. Snow goes on the top position only while
            // it is raining. The block below fills with rain only in a cold biome.
            if (rand.nextInt(16) == 0) {
               lcgState = lcgState * 3 + 1013904223;
               int j1 = lcgState >> 2;
               BlockPos blockpos1 = this.getPrecipitationHeight(new BlockPos(j + (j1 & 15), 0, k + (j1 >> 8 & 15)));
               BlockPos blockpos2 = blockpos1.down();
               if (this.canBlockFreeze(blockpos2)) {
                  this.setBlockState(blockpos2, Blocks.ICE.getDefaultState());
               }

               if (flag && this.canSnowAt(blockpos1, true)) {
                  this.setBlockState(blockpos1, Blocks.SNOW.getDefaultState());
               }

               if (flag && this.getBiome(blockpos2).isColdBiome()) {
                  this.getBlockState(blockpos2).getBlock().fillWithRain(this, blockpos2);
               }
            }

            profiler.endStartSection("tickBlocks");
            // A randomTickSpeed of 0 or less turns random ticks off. Otherwise each non-empty
            // section gets that many picks, and the same block may be picked more than once.
            if (i > 0) {
               for(ExtendedBlockStorage extendedblockstorage : chunk.getSections()) {
                  if (extendedblockstorage != LevelChunk.EMPTY_SECTION && !extendedblockstorage.isEmpty()) {
                     for(int l = 0; l < i; ++l) {
                        lcgState = lcgState * 3 + 1013904223;
                        int i1 = lcgState >> 2;
                        // x, z and y each come from a separate 4-bit field (bits 0..3, 8..11 and
                        // 16..19), so each lies in 0..15 inside the 16x16x16 section. y is then
                        // offset by the section's base height.
                        int j2 = i1 & 15;
                        int k2 = i1 >> 8 & 15;
                        int l2 = i1 >> 16 & 15;
                        BlockState iblockstate = extendedblockstorage.get(j2, l2, k2);
                        Block block = iblockstate.getBlock();
                        profiler.startSection("randomTick");
                        if (block.isRandomlyTicking()) {
                           block.randomTick(this, new BlockPos(j2 + j, l2 + extendedblockstorage.getYLocation(), k2 + k), iblockstate, rand);
                        }

                        profiler.endSection();
                     }
                  }
               }
            }

            profiler.endSection();
         }

         profiler.endSection();
      }
   }

   /**
    * The search box runs from the precipitation height up to the world height and is grown by 3 on
    * every side. Living entities that are alive and can see the sky are candidates, and one of
    * them is picked at random. With no candidate, a position at y == -1 is moved up by 2, to 1.
    */
   protected BlockPos findLightningTarget(BlockPos target) {
      BlockPos blockpos = this.getPrecipitationHeight(target);
      AxisAlignedBB axisalignedbb = (new AxisAlignedBB(blockpos, new BlockPos(blockpos.getX(), this.getHeight(), blockpos.getZ()))).grow(3.0D);
      List<LivingEntity> entitylivingbase = getEntitiesWithinAABB(LivingEntity.class, axisalignedbb, new Predicate<LivingEntity>() {
         public boolean isValidTarget(@Nullable LivingEntity livingEntity) {
            return livingEntity != null && livingEntity.isAlive() && ServerWorld.this.canSeeSky(livingEntity.getPosition());
         }

         @Override
         public boolean apply(@Nullable LivingEntity livingEntity) {
            return this.isValidTarget(livingEntity);
         }
      });
      if (!entitylivingbase.isEmpty()) {
         return entitylivingbase.get(rand.nextInt(entitylivingbase.size())).getPosition();
      } else {
         if (blockpos.getY() == -1) {
            blockpos = blockpos.up(2);
         }

         return blockpos;
      }
   }

   @Override
   public boolean isBlockTickPending(BlockPos pos, Block blockType) {
      // Looks only at pendingTickList, the entries taken for the current pass. A probe entry with
      // only position and block set is used for the lookup.
      ScheduledTick nextticklistentry = new ScheduledTick(pos, blockType);
      return pendingTickList.contains(nextticklistentry);
   }

   @Override
   public boolean isBlockTickScheduled(BlockPos pos, Block blockType) {
      // Looks only at the schedule that is still waiting, not at entries already taken for the
      // current pass.
      ScheduledTick nextticklistentry = new ScheduledTick(pos, blockType);
      return scheduledTickSet.contains(nextticklistentry);
   }

   @Override
   public void scheduleBlockTick(BlockPos pos, Block blockType, int priority) {
      this.scheduleBlockTickWithPriority(pos, blockType, priority, 0);
   }

   @Override
   public void scheduleBlockTickWithPriority(BlockPos pos, Block blockType, int priority, int priorityIfDelayedIsEmpty) {
      Block2 material = blockType.getDefaultState().getMaterial();
      if (restoringBlocks && material != Block2.AIR) {
         if (blockType.requiresNeighborUpdate()) {
            if (this.isAreaLoaded(pos.add(-8, -8, -8), pos.add(8, 8, 8))) {
               BlockState iblockstate = this.getBlockState(pos);
               if (iblockstate.getMaterial() != Block2.AIR && iblockstate.getBlock() == blockType) {
                  iblockstate.getBlock().updateTick(this, pos, iblockstate, rand);
               }
            }

            return;
         }

         priority = 1;
      }

      ScheduledTick nextticklistentry = new ScheduledTick(pos, blockType);
      if (this.isPosValidForTick(pos)) {
         if (material != Block2.AIR) {
            nextticklistentry.setScheduledTime((long)priority + worldInfo.getWorldTime());
            nextticklistentry.setPriority(priorityIfDelayedIsEmpty);
         }

         if (!scheduledTickSet.contains(nextticklistentry)) {
            scheduledTickSet.add(nextticklistentry);
            scheduledTicks.add(nextticklistentry);
         }
      }

   }

   @Override
   public void addBlockTick(BlockPos pos, Block blockType, int time, int priority) {
      ScheduledTick nextticklistentry = new ScheduledTick(pos, blockType);
      nextticklistentry.setPriority(priority);
      if (blockType.getDefaultState().getMaterial() != Block2.AIR) {
         nextticklistentry.setScheduledTime((long)time + worldInfo.getWorldTime());
      }

      if (!scheduledTickSet.contains(nextticklistentry)) {
         scheduledTickSet.add(nextticklistentry);
         scheduledTicks.add(nextticklistentry);
      }

   }

   @Override
   public void tickWorld() {
      if (playerEntities.isEmpty()) {
         if (idleTimer++ >= 300) {
            return;
         }
      } else {
         this.resetIdleTimer();
      }

      provider.tickDimension();
      super.tickWorld();
   }

   @Override
   protected void tickPlayers() {
      super.tickPlayers();
      profiler.endStartSection("players");

      for(int i = 0; i < playerEntities.size(); ++i) {
         Entity entity = playerEntities.get(i);
         Entity entity1 = entity.getVehicle();
         if (entity1 != null) {
            if (!entity1.removed && entity1.isPassenger(entity)) {
               continue;
            }

            entity.dismountRidingEntity();
         }

         profiler.startSection("tick");
         if (!entity.removed) {
            try {
               this.updateEntity(entity);
            } catch (Throwable e) {
               CrashReport crashreport = CrashReport.makeCrashReport(e, "Ticking player");
               CrashReportCategory crashreportcategory = crashreport.makeCategory("Player being ticked");
               entity.addCrashSection(crashreportcategory);
               throw new ReportedException(crashreport);
            }
         }

         profiler.endSection();
         profiler.startSection("remove");
         if (entity.removed) {
            int j = entity.chunkCoordX;
            int k = entity.chunkCoordZ;
            if (entity.addedToChunk && chunkExists(j, k, true)) {
               this.getChunk(j, k).removeEntity(entity);
            }

            loadedEntityList.remove(entity);
            this.onEntityRemoved(entity);
         }

         profiler.endSection();
      }

   }

   public void resetIdleTimer() {
      idleTimer = 0;
   }

   @Override
   public boolean tickPendingBlockTicks(boolean force) {
      if (worldInfo.getTerrainType() == WorldType.DEBUG_ALL_BLOCK_STATES) {
         return false;
      } else {
         int i = scheduledTicks.size();
         if (i != scheduledTickSet.size()) {
            throw new IllegalStateException("TickNextTick list out of synch");
         } else {
            if (i > 65536) {
               i = 65536;
            }

            profiler.startSection("cleaning");

            for(int j = 0; j < i; ++j) {
               ScheduledTick nextticklistentry = scheduledTicks.first();
               if (!force && nextticklistentry.scheduledTime > worldInfo.getWorldTime()) {
                  break;
               }

               scheduledTicks.remove(nextticklistentry);
               scheduledTickSet.remove(nextticklistentry);
               pendingTickList.add(nextticklistentry);
            }

            profiler.endSection();
            profiler.startSection("ticking");
            Iterator<ScheduledTick> iterator = pendingTickList.iterator();

            while(iterator.hasNext()) {
               ScheduledTick nextticklistentry1 = iterator.next();
               iterator.remove();
               int k = 0;
               // Each entry is checked for a loaded block and runs only if that block is still the
               // same non-air block. An entry whose block is not loaded is rescheduled with delay
               // 0, that is for the current world time, so a later call picks it up again.
               if (this.isAreaLoaded(nextticklistentry1.pos.add(0, 0, 0), nextticklistentry1.pos.add(0, 0, 0))) {
                  BlockState iblockstate = this.getBlockState(nextticklistentry1.pos);
                  if (iblockstate.getMaterial() != Block2.AIR && Block.isSameBlock(iblockstate.getBlock(), nextticklistentry1.getBlock())) {
                     try {
                        iblockstate.getBlock().updateTick(this, nextticklistentry1.pos, iblockstate, rand);
                     } catch (Throwable e) {
                        CrashReport crashreport = CrashReport.makeCrashReport(e, "Exception while ticking a block");
                        CrashReportCategory.addBlockInfo(crashreport.makeCategory("Block being ticked"), nextticklistentry1.pos, iblockstate);
                        throw new ReportedException(crashreport);
                     }
                  }
               } else {
                  this.scheduleBlockTick(nextticklistentry1.pos, nextticklistentry1.getBlock(), 0);
               }
            }

            profiler.endSection();
            pendingTickList.clear();
            return !scheduledTicks.isEmpty();
         }
      }
   }

   @Override
   @Nullable
   public List<ScheduledTick> getPendingTicksInChunk(LevelChunk chunk, boolean remove) {
      ChunkPos2 chunkpos = chunk.getChunkPos();
      int i = (chunkpos.x << 4) - 2;
      int j = i + 16 + 2;
      int k = (chunkpos.z << 4) - 2;
      int l = k + 16 + 2;
      return this.getPendingTicksInArea(new IntBounds2(i, 0, k, j, 256, l), remove);
   }

   @Override
   @Nullable
   public List<ScheduledTick> getPendingTicksInArea(IntBounds2 area, boolean remove) {
      List<ScheduledTick> list = null;

      for(int i = 0; i < 2; ++i) {
         Iterator<ScheduledTick> iterator;
         if (i == 0) {
            iterator = scheduledTicks.iterator();
         } else {
            iterator = pendingTickList.iterator();
         }

         while(iterator.hasNext()) {
            ScheduledTick nextticklistentry = iterator.next();
            BlockPos blockpos = nextticklistentry.pos;
            if (blockpos.getX() >= area.minX && blockpos.getX() < area.maxX && blockpos.getZ() >= area.minZ && blockpos.getZ() < area.maxZ) {
               if (remove) {
                  if (i == 0) {
                     scheduledTickSet.remove(nextticklistentry);
                  }

                  iterator.remove();
               }

               if (list == null) {
                  list = Lists.newArrayList();
               }

               list.add(nextticklistentry);
            }
         }
      }

      return list;
   }

   @Override
   public void spawnEntityInWorld(Entity entity, boolean unusedIsAlreadySpawned) {
      if (!this.isSpawnMonstersEnabled() && (entity instanceof BreedingAnimal || entity instanceof FlyingMob)) {
         entity.remove();
      }

      if (!this.isSpawnAnimalsEnabled() && entity instanceof PassiveAnimal) {
         entity.remove();
      }

      super.spawnEntityInWorld(entity, unusedIsAlreadySpawned);
   }

   private boolean isSpawnAnimalsEnabled() {
      return server.getSpawnAnimals();
   }

   private boolean isSpawnMonstersEnabled() {
      return server.getSpawnMonsters();
   }

   @Override
   protected IChunkProvider createChunkProvider() {
      IChunkLoader ichunkloader = saveHandler.getChunkLoader(provider);
      return new ChunkProviderServer(this, ichunkloader, provider.getChunkGenerator());
   }

   @Override
   public boolean canPlayerBreakBlock(AbstractPlayerEntity player, BlockPos pos) {
      return !server.isBlockProtected(this, pos, player) && this.getWorldBorder().contains(pos);
   }

   @Override
   public void initWorld(WorldGenSettings settings) {
      if (!worldInfo.isInitialized()) {
         try {
            this.createSpawnPosition(settings);
            if (worldInfo.getTerrainType() == WorldType.DEBUG_ALL_BLOCK_STATES) {
               this.setInitialSpawn();
            }

            super.initWorld(settings);
         } catch (Throwable e) {
            CrashReport crashreport = CrashReport.makeCrashReport(e, "Exception initializing level");

            try {
               this.addToCrashReport(crashreport);
            } catch (Throwable e1) {
            }

            throw new ReportedException(crashreport);
         }

         worldInfo.setInitialized(true);
      }

   }

   /**
    * Fixed settings for the debug world: commands on, clear weather, noon-style day time 6000 held
    * by turning off doDaylightCycle, spectator mode, and locked peaceful difficulty.
    */
   private void setInitialSpawn() {
      worldInfo.setHardcore(false);
      worldInfo.setAllowCommands(true);
      worldInfo.setRaining(false);
      worldInfo.setThundering(false);
      worldInfo.setClearWeatherTime(1000000000);
      worldInfo.setDayTime(6000L);
      worldInfo.setGameType(GameType.SPECTATOR);
      worldInfo.setMapFeaturesEnabled(false);
      worldInfo.setDifficulty(Difficulty.PEACEFUL);
      worldInfo.setDifficultyLocked(true);
      this.getGameRules().setRule("doDaylightCycle", "false");
   }

   /**
    * There are three cases. A dimension where players cannot respawn spawns above the origin at
    * the average ground level. The debug world spawns one block above the origin. Otherwise a
    * biome position within 256 blocks of the origin is searched with a Random seeded from the
    * world seed, so the same seed gives the same spawn. If that search fails, (8, 8) is used. Up
    * to 1000 random steps of -63..63 on each axis follow until the provider accepts the
    * coordinates. isSpawnChunk is true only during this search.
    */
   private void createSpawnPosition(WorldGenSettings settings) {
      if (!provider.canRespawnHere()) {
         worldInfo.setSpawn(BlockPos.ORIGIN.up(provider.getAverageGroundLevel()));
      } else if (worldInfo.getTerrainType() == WorldType.DEBUG_ALL_BLOCK_STATES) {
         worldInfo.setSpawn(BlockPos.ORIGIN.up());
      } else {
         isSpawnChunk = true;
         IBiomeAccess biomeprovider = provider.getBiomeProvider();
         List<Biome> list = biomeprovider.getBiomesToSpawnIn();
         Random random = new Random(this.getSeed());
         BlockPos blockpos = biomeprovider.findBiomePosition(0, 0, 256, list, random);
         int i = 8;
         int j = provider.getAverageGroundLevel();
         int k = 8;
         if (blockpos != null) {
            i = blockpos.getX();
            k = blockpos.getZ();
         } else {
            LOGGER.warn("Unable to find spawn biome");
         }

         int l = 0;

         while(!provider.canCoordinateBeSpawn(i, k)) {
            i += random.nextInt(64) - random.nextInt(64);
            k += random.nextInt(64) - random.nextInt(64);
            ++l;
            if (l == 1000) {
               break;
            }
         }

         worldInfo.setSpawn(new BlockPos(i, j, k));
         isSpawnChunk = false;
         if (settings.shouldPlaceSpawnNearby()) {
            this.placeSpawnNearby();
         }
      }

   }

   /**
    * Makes up to 10 attempts near the spawn, offset by -5..5 on x and z, one block above the top
    * solid or liquid block. It stops at the first successful placement.
    */
   protected void placeSpawnNearby() {
      SpawnPlacer worldgenhellstalactite = new SpawnPlacer();

      for(int i = 0; i < 10; ++i) {
         int j = worldInfo.getSpawnX() + rand.nextInt(6) - rand.nextInt(6);
         int k = worldInfo.getSpawnZ() + rand.nextInt(6) - rand.nextInt(6);
         BlockPos blockpos = this.getTopSolidOrLiquidBlock(new BlockPos(j, 0, k)).up();
         if (worldgenhellstalactite.tryPlace(this, rand, blockpos)) {
            break;
         }
      }

   }

   @Nullable
   public BlockPos getSpawnPoint() {
      return provider.getSpawnCoords();
   }

   /**
    * Does nothing unless the chunk provider can save. Level data is written before chunks. Loaded
    * chunks that are not in the chunk map are then saved one by one, iterating over a copy of the
    * loaded chunks.
    */
   public void saveLevel(boolean all, @Nullable ProgressUpdater progress) throws WorldSaveException {
      ChunkProviderServer chunkproviderserver = this.getChunkProvider();
      if (chunkproviderserver.canSave()) {
         if (progress != null) {
            progress.setTitle("Saving level");
         }

         this.saveLevelData();
         if (progress != null) {
            progress.setStatus("Saving chunks");
         }

         chunkproviderserver.saveChunks(all);

         for(LevelChunk chunk : Lists.newArrayList(chunkproviderserver.getLoadedChunks())) {
            if (chunk != null && !chunkMap.containsChunk(chunk.chunkX, chunk.chunkZ)) {
               chunkproviderserver.saveChunk(chunk);
            }
         }

      }
   }

   public void flushSaves() {
      ChunkProviderServer chunkproviderserver = this.getChunkProvider();
      if (chunkproviderserver.canSave()) {
         chunkproviderserver.flush();
      }
   }

   /**
    * Copies the live border state back into worldInfo, the reverse of what initialize reads, so a
    * resize in progress is saved with its remaining time.
    */
   protected void saveLevelData() throws WorldSaveException {
      this.prepareSave();

      for(ServerWorld serverworld : server.worlds) {
         if (serverworld instanceof MultiWorldServer) {
            ((MultiWorldServer)serverworld).tickSubWorlds();
         }
      }

      worldInfo.setBorderSize(this.getWorldBorder().getSize());
      worldInfo.setBorderCenterX(this.getWorldBorder().getCenterX());
      worldInfo.setBorderCenterZ(this.getWorldBorder().getCenterZ());
      worldInfo.setBorderDamageBuffer(this.getWorldBorder().getDamageBuffer());
      worldInfo.setBorderDamageAmount(this.getWorldBorder().getDamageAmount());
      worldInfo.setBorderWarningDistance(this.getWorldBorder().getWarningBlocks());
      worldInfo.setBorderWarningTime(this.getWorldBorder().getWarningTime());
      worldInfo.setBorderTargetSize(this.getWorldBorder().getTargetSize());
      worldInfo.setBorderLerpTime(this.getWorldBorder().getTimeUntilTarget());
      saveHandler.saveWorldInfoWithPlayer(worldInfo, server.getPlayerList().getPlayerNbtTemplate());
      dataStorage.saveAllData();
   }

   @Override
   public boolean addEntity(Entity entity) {
      // Returns false without adding when checkDuplicateEntity rejects the entity.
      return !this.checkDuplicateEntity(entity) ? false : super.addEntity(entity);
   }

   @Override
   public void addEntities(Collection<Entity> entities) {
      // Works over a copy of the input. Accepted entities go straight into the loaded list and
      // through onEntityAdded, without calling super.addEntity.
      for(Entity entity : Lists.newArrayList(entities)) {
         if (this.checkDuplicateEntity(entity)) {
            loadedEntityList.add(entity);
            this.onEntityAdded(entity);
         }
      }

   }

   /**
    * An entity already marked removed is refused. If its UUID is already known, there are three
    * cases. An old entity queued for removal is replaced. A new non-player is refused and the old
    * entity kept. A new player is force-added. In both replacing cases the old entity is removed
    * from the world first.
    */
   private boolean checkDuplicateEntity(Entity entity) {
      if (entity.removed) {
         LOGGER.warn("Tried to add entity {} but it was marked as removed already", EntityTypeUtil.getEntityName(entity));
         return false;
      } else {
         UUID uuid = entity.getUniqueId();
         if (entitiesByUuid.containsKey(uuid)) {
            Entity entity1 = entitiesByUuid.get(uuid);
            if (entitiesToRemove.contains(entity1)) {
               entitiesToRemove.remove(entity1);
            } else {
               if (!(entity instanceof AbstractPlayerEntity)) {
                  LOGGER.warn("Keeping entity {} that already exists with UUID {}", EntityTypeUtil.getEntityName(entity1), uuid.toString());
                  return false;
               }

               LOGGER.warn("Force-added player with duplicate UUID {}", uuid.toString());
            }

            this.removeEntityFromWorld(entity1);
         }

         return true;
      }
   }

   @Override
   protected void onEntityAdded(Entity entity) {
      super.onEntityAdded(entity);
      entityIdMap.put(entity.getEntityId(), entity);
      entitiesByUuid.put(entity.getUniqueId(), entity);
      Entity[] aentity = entity.getParts();
      if (aentity != null) {
         for(Entity value : aentity) {
            entityIdMap.put(value.getEntityId(), value);
         }
      }

   }

   @Override
   protected void onEntityRemoved(Entity entity) {
      super.onEntityRemoved(entity);
      entityIdMap.remove(entity.getEntityId());
      entitiesByUuid.remove(entity.getUniqueId());
      Entity[] aentity = entity.getParts();
      if (aentity != null) {
         for(Entity value : aentity) {
            entityIdMap.remove(value.getEntityId());
         }
      }

   }

   @Override
   public boolean spawnEntity(Entity entity) {
      if (super.spawnEntity(entity)) {
         server.getPlayerList().sendToAllNearby(null, entity.posX, entity.posY, entity.posZ, 512.0D, provider.getDimensionType().getId(), new SpawnEntityPacket(entity));
         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setEntityState(Entity entity, byte b) {
      this.getEntityTracker().sendToTracking(entity, new EquipmentSlotPacket(entity, b));
   }

   public ChunkProviderServer getChunkProvider() {
      return (ChunkProviderServer)super.getChunkProviderBase();
   }

   @Override
   public Explosion createExplosion(@Nullable Entity entity, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
      Explosion explosion = new Explosion(this, entity, x, y, z, strength, causesFire, damagesTerrain);
      explosion.explode();
      explosion.applyEffects(false);
      if (!damagesTerrain) {
         explosion.clearAffectedBlocks();
      }

      for(AbstractPlayerEntity player : playerEntities) {
         if (player.distanceSqTo(x, y, z) < 4096.0D) {
            ((ServerPlayerEntity)player).connection.sendPacket(new ExplosionPacket(x, y, z, strength, explosion.getAffectedBlocks(), (Vec3d)explosion.getPlayerKnockbackMap().get(player)));
         }
      }

      return explosion;
   }

   @Override
   public void addBlockEvent(BlockPos pos, Block blockType, int eventId, int eventParam) {
      BlockEventData blockevent = new BlockEventData(pos, blockType, eventId, eventParam);

      for(BlockEventData queued : blockEventQueues[blockEventIndex]) {
         if (queued.equals(blockevent)) {
            return;
         }
      }

      blockEventQueues[blockEventIndex].add(blockevent);
   }

   /**
    * The index is flipped before a queue is drained, so events added while firing go to the other
    * queue. The loop then repeats while the current queue has events. For example, if event A in
    * queue 0 adds event B, B lands in queue 1, queue 0 is cleared, and the next pass runs B. Only
    * events that fire get sent to players within 64 blocks.
    */
   private void processBlockEvents() {
      while(!blockEventQueues[this.blockEventIndex].isEmpty()) {
         int index = this.blockEventIndex;
         this.blockEventIndex ^= 1;

         for(BlockEventData blockevent : blockEventQueues[index]) {
            if (this.fireBlockEvent(blockevent)) {
               server.getPlayerList().sendToAllNearby(null, blockevent.getBlockPos().getX(), blockevent.getBlockPos().getY(), blockevent.getBlockPos().getZ(), 64.0D, provider.getDimensionType().getId(), new BlockEventPacket(blockevent.getBlockPos(), blockevent.getBlock(), blockevent.getEventId(), blockevent.getEventParam()));
            }
         }

         blockEventQueues[index].clear();
      }
   }

   /**
    * An event fires only if the block at its position is still the same block and that block
    * accepts the event.
    */
   private boolean fireBlockEvent(BlockEventData event) {
      BlockState iblockstate = this.getBlockState(event.getBlockPos());
      return iblockstate.getBlock() == event.getBlock() && iblockstate.receiveClientEvent(this, event.getBlockPos(), event.getEventId(), event.getEventParam());
   }

   public void flushSaveHandler() {
      saveHandler.flush();
   }

   @Override
   protected void updateWeather() {
      boolean wasRaining = this.isRaining();
      super.updateWeather();
      if (prevRainStrength != rainStrength) {
         server.getPlayerList().sendToDimension(new ChangeGameStatePacket(7, rainStrength), provider.getDimensionType().getId());
      }

      if (prevThunderStrength != thunderStrength) {
         server.getPlayerList().sendToDimension(new ChangeGameStatePacket(8, thunderStrength), provider.getDimensionType().getId());
      }

      if (wasRaining != this.isRaining()) {
         if (wasRaining) {
            server.getPlayerList().sendToAll(new ChangeGameStatePacket(2, 0.0F));
         } else {
            server.getPlayerList().sendToAll(new ChangeGameStatePacket(1, 0.0F));
         }

         server.getPlayerList().sendToAll(new ChangeGameStatePacket(7, rainStrength));
         server.getPlayerList().sendToAll(new ChangeGameStatePacket(8, thunderStrength));
      }
   }

   @Override
   @Nullable
   public MinecraftServer getServer() {
      return server;
   }

   public EntityTracker getEntityTracker() {
      return entityTracker;
   }

   public ChunkMap getChunkMap() {
      return chunkMap;
   }

   public PortalForcer getPortalForcer() {
      return portalForcer;
   }

   public StructureCache getStructureCache() {
      return saveHandler.getStructureCache();
   }

   public void spawnParticle(EnumParticleTypes particle, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double particleData, int... arguments) {
      this.spawnParticle(particle, false, posX, posY, posZ, particleCount, xOffset, yOffset, zOffset, particleData, arguments);
   }

   public void spawnParticle(EnumParticleTypes particle, boolean longDistance, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double particleData, int... arguments) {
      WorldParticlesPacket packetplayoutworldparticles = new WorldParticlesPacket(particle, longDistance, (float)posX, (float)posY, (float)posZ, (float)xOffset, (float)yOffset, (float)zOffset, (float)particleData, particleCount, arguments);

      for(int i = 0; i < playerEntities.size(); ++i) {
         ServerPlayerEntity entityplayermp = (ServerPlayerEntity)playerEntities.get(i);
         this.sendPacketNearby(entityplayermp, longDistance, posX, posY, posZ, packetplayoutworldparticles);
      }

   }

   public void spawnParticleForPlayer(ServerPlayerEntity entityplayermp, EnumParticleTypes particle, boolean longDistance, double posX, double posY, double posZ, int particleCount, double xOffset, double yOffset, double zOffset, double particleData, int... arguments) {
      Packet<?> packet = new WorldParticlesPacket(particle, longDistance, (float)posX, (float)posY, (float)posZ, (float)xOffset, (float)yOffset, (float)zOffset, (float)particleData, particleCount, arguments);
      this.sendPacketNearby(entityplayermp, longDistance, posX, posY, posZ, packet);
   }

   /**
    * Distances are squared and measured from the player's block position. Players within 32 blocks
    * (1024) always receive the packet; with ignoreDistance set, the limit is 512 blocks (262144).
    */
   private void sendPacketNearby(ServerPlayerEntity entityplayermp, boolean ignoreDistance, double posX, double posY, double posZ, Packet<?> packet) {
      BlockPos blockpos = entityplayermp.getPosition();
      double d0 = blockpos.distanceSq(posX, posY, posZ);
      if (d0 <= 1024.0D || ignoreDistance && d0 <= 262144.0D) {
         entityplayermp.connection.sendPacket(packet);
      }

   }

   @Nullable
   public Entity getEntityByUuid(UUID uuid) {
      return entitiesByUuid.get(uuid);
   }

   @Override
   public ListenableFuture<Object> submitTask(Runnable runnable) {
      return server.submit(runnable);
   }

   @Override
   public boolean isCallingFromMinecraftThread() {
      return server.isCallingFromMinecraftThread();
   }

   @Override
   @Nullable
   public BlockPos findNearestStructure(String structureName, BlockPos position, boolean findUnexplored) {
      return this.getChunkProvider().findNearestStructure(this, structureName, position, findUnexplored);
   }

   public AdvancementManager getAdvancements() {
      return advancements;
   }

   public CommandExecutor getFunctions() {
      return functions;
   }

   @Override
   public IChunkProvider getChunkProviderBase() {
      return this.getChunkProvider();
   }

   /**
    * Gives a named type to each of the two lists in blockEventQueues.
    */
   static class BlockEventQueue extends ArrayList<BlockEventData> {
   }
}
