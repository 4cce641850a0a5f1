/*
 * Tracks the players connected to the server and carries each one through the login check,
 * joining, dimension changes, respawning and leaving, sending the packets each step needs. The
 * players list and the playersByUuid map are the shared state. addPlayer and respawnPlayer put a
 * player into both, removePlayer takes it out of both, and the broadcast methods walk the list.
 * The ban lists, op list and whitelist, each tied to a JSON file, feed checkLoginAllowed, isOp and
 * updatePlayerPermissions. Per-player stats and advancements objects are created lazily, cached by
 * UUID and written by savePlayer. initWorldBorder has to run before getPlayerData or savePlayer,
 * because it is the only place that sets playerDataManager.
 */
package app.render;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.mojang.authlib.GameProfile;

import io.netty.buffer.Unpooled;

import java.io.File;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Abstract, with empty or fixed hooks (onInit, canJoinFull, getPlayerNbtTemplate) that subclasses
 * can override; maxPlayers is protected for the same purpose.
 */
public abstract class PlayerList {
  /**
   * These four paths are relative, so java.io.File resolves them against the process working
   * directory.
   */
  public static final File bannedPlayersFile = new File("banned-players.json");
  public static final File bannedIpsFile = new File("banned-ips.json");
  public static final File opsFile = new File("ops.json");
  public static final File whitelistFile = new File("whitelist.json");
  private static final Logger logger = LogManager.getLogger();
  private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd 'at' HH:mm:ss z");
  private final MinecraftServer server;
  /**
   * Connected players in join order. Every broadcast walks this list by index, and a player
   * missing from it gets no broadcasts.
   */
  private final List<ServerPlayerEntity> players = Lists.<ServerPlayerEntity>newArrayList();
  /**
   * UUID index over the same players. removePlayer deletes an entry only while it still points at
   * the leaving instance, so a newer login under that UUID keeps its entry.
   */
  private final Map<UUID, ServerPlayerEntity> playersByUuid = Maps.<UUID, ServerPlayerEntity>newHashMap();
  private final UserList bannedPlayers;
  private final IPBanList bannedIps;
  private final OpList ops;
  private final Whitelist whitelist;
  /**
   * Filled on first request by getPlayerStats and dropped in removePlayer. savePlayer only saves
   * the entries present here.
   */
  private final Map<UUID, PlayerStats> playerStats;
  private final Map<UUID, PlayerAdvancements> playerAdvancements;
  /**
   * Null until initWorldBorder runs. getPlayerData and savePlayer dereference it without a check.
   */
  private EntityHandler playerDataManager;
  private boolean whitelistEnabled;
  /**
   * Capacity used by checkLoginAllowed. A login is refused once players.size() reaches this value,
   * which the constructor sets to 8.
   */
  protected int maxPlayers;
  private int viewDistance;
  private GameType defaultGameType;
  private boolean cheatsAllowed;
  /**
   * Counts onTick calls between latency broadcasts.
   */
  private int tickCounter;

  public PlayerList(MinecraftServer server) {
    this.bannedPlayers = new UserList(bannedPlayersFile);
    this.bannedIps = new IPBanList(bannedIpsFile);
    this.ops = new OpList(opsFile);
    this.whitelist = new Whitelist(whitelistFile);
    this.playerStats = Maps.<UUID, PlayerStats>newHashMap();
    this.playerAdvancements = Maps.<UUID, PlayerAdvancements>newHashMap();
    this.server = server;
    // Saving is switched off for the two ban lists only; ops and whitelist are left as
    // constructed.
    this.bannedPlayers.setSaveEnabled(false);
    this.bannedIps.setSaveEnabled(false);
    this.maxPlayers = 8;
  }

  /**
   * Runs the full join sequence for a freshly created player: profile cache, saved data, world,
   * join packets, permissions, stats, scoreboard, join message, registration, position, world
   * info, effects and vehicle. The order matters because several later steps assume earlier ones
   * are done.
   */
  public void connectPlayer(NetworkManager networkManager, ServerPlayerEntity player) {
    GameProfile profile = player.getGameProfile();
    PlayerProfileCache profileCache = this.server.getProfileCache();
    GameProfile cachedProfile = profileCache.getProfileByUuid(profile.getId());
    // The cached name from before this login drives the join message below. For example, a cached
    // "Alex" and a current "Alex2" produce the renamed message, while "alex" and "Alex" count as
    // the same name.
    String previousName = cachedProfile == null ? profile.getName() : cachedProfile.getName();
    // The cache lookup above runs before this add, so it sees the entry from before this login.
    profileCache.add(profile);
    // Read here, before the world is assigned. The returned tag is kept for restoring the vehicle
    // at the end.
    CompoundTag playerData = this.getPlayerData(player);
    player.setWorld(this.server.getWorld(player.dimension));
    player.interactionManager.setWorld((ServerWorld) player.world);
    // Fallback used in the log line when the network manager reports no remote address.
    String address = "local";
    if (networkManager.getRemoteAddress() != null) {
      address = networkManager.getRemoteAddress().toString();
    }

    logger.info("{}[{}] logged in with entity id {} at ({}, {}, {})", new Object[] {player.getName(), address, Integer.valueOf(player.getEntityId()), Double.valueOf(player.posX), Double.valueOf(player.posY), Double.valueOf(player.posZ)});
    ServerWorld world = this.server.getWorld(player.dimension);
    WorldData worldData = world.getWorldData();
    // Passing null as the previous player makes setGameTypeFromPlayer use the default game type,
    // if one is set.
    this.setGameTypeFromPlayer(player, (ServerPlayerEntity) null, world);
    PlayerConnection connection = new PlayerConnection(this.server, networkManager, player);
    // The join packet goes out first on the new connection. It carries the game type just chosen,
    // the dimension id, the difficulty and the max player count.
    connection.sendPacket(new JoinGamePacket(player.getEntityId(), player.interactionManager.getGameType(), worldData.isHardcore(), world.provider.getDimensionType().getId(), world.getDifficulty(), this.getMaxPlayers(), worldData.getTerrainType(), world.getGameRules().getBoolean("reducedDebugInfo")));
    connection.sendPacket(new CustomPayloadPacket("MC|Brand", (new PacketBuffer(Unpooled.buffer())).writeString(this.getServer().getServerModName())));
    connection.sendPacket(new ServerDifficultyPacket(worldData.getDifficulty(), worldData.isDifficultyLocked()));
    connection.sendPacket(new SPacketSetExperience(player.abilities));
    connection.sendPacket(new HeldItemPacket2(player.inventory.currentItem));
    // Sends the permission level to the client right after the basic world packets and before
    // stats and recipes.
    this.updatePlayerPermissions(player);
    player.getStatHandler().sendStats();
    player.getRecipeBook().sendRecipes(player);
    this.sendScoreboard((Scoreboard) world.getScoreboard(), player);
    this.server.refreshServerInfo();
    TextComponentTranslation joinMessage;
    if (!player.getName().equalsIgnoreCase(previousName)) {
      joinMessage = new TextComponentTranslation("multiplayer.player.joined.renamed", new Object[] {player.getDisplayName(), previousName});
    } else {
      joinMessage = new TextComponentTranslation("multiplayer.player.joined", new Object[] {player.getDisplayName()});
    }

    joinMessage.getStyle().setColor(ChatColor.YELLOW);
    // Broadcast before addPlayer, so the joining player is not yet in the list and does not
    // receive their own join message.
    this.broadcastMessage(joinMessage);
    // Registers the player in the list, the UUID map and the world, and sends tab-list entries
    // both ways.
    this.addPlayer(player);
    // The position is sent only after the player has been added to the world and to the chunk map.
    connection.teleport(player.posX, player.posY, player.posZ, player.yaw, player.pitch);
    this.sendWorldInfo(player, world);
    // A resource pack offer is sent only when the configured URL is non-empty.
    if (!this.server.getResourcePackUrl().isEmpty()) {
      player.sendMessageTo(this.server.getResourcePackUrl(), this.server.getResourcePackHash());
    }

    // Active potion effects are resent one packet each so the client shows them after login.
    for (PotionEffect effect : player.getActiveEffects()) {
      connection.sendPacket(new MapEffectPacket(player.getEntityId(), effect));
    }

    // A vehicle is restored only when saved data exists and holds a RootVehicle entry of the
    // expected tag type.
    if (playerData != null && playerData.hasKey("RootVehicle", 10)) {
      CompoundTag rootVehicleData = playerData.getCompoundTag("RootVehicle");
      Entity vehicle = EntityLoader.load(rootVehicleData.getCompoundTag("Entity"), world, true);
      if (vehicle != null) {
        UUID attachUuid = rootVehicleData.getUniqueId("Attach");
        // The Attach UUID can name the root vehicle itself or one of its direct passengers. Deeper
        // passengers are not searched.
        if (vehicle.getUniqueId().equals(attachUuid)) {
          player.startRidingEntity(vehicle, true);
        } else {
          for (Entity passenger : vehicle.getPassengers()) {
            if (passenger.getUniqueId().equals(attachUuid)) {
              player.startRidingEntity(passenger, true);
              break;
            }
          }
        }

        // If no entity matched, the loaded vehicle and its direct passengers are removed again, so
        // they do not stay in the world without the player.
        if (!player.isRiding()) {
          logger.warn("Couldn't reattach entity to player");
          world.removeEntity(vehicle);

          for (Entity passenger : vehicle.getPassengers()) {
            world.removeEntity(passenger);
          }
        }
      }
    }

    player.updatePlayerState();
  }

  /**
   * Sends every team, then the score packets for each objective shown in display slots 0 through
   * 18. The set keeps an objective that appears in several slots from being sent more than once.
   * For example, one objective shown in slots 0 and 1 is sent a single time.
   */
  protected void sendScoreboard(Scoreboard scoreboard, ServerPlayerEntity player) {
    Set<ScoreObjective> sentObjectives = Sets.<ScoreObjective>newHashSet();

    for (ScorePlayerTeam team : scoreboard.getTeams()) {
      player.connection.sendPacket(new ScoreboardTeam(team, 0));
    }

    for (int slot = 0; slot < 19; ++slot) {
      ScoreObjective objective = scoreboard.getObjectiveInDisplaySlot(slot);
      if (objective != null && !sentObjectives.contains(objective)) {
        for (Packet<?> packet : scoreboard.getScorePackets(objective)) {
          player.connection.sendPacket(packet);
        }

        sentObjectives.add(objective);
      }
    }
  }

  /**
   * Takes the player data manager from the first world and hooks that world's border, so any size,
   * transition, center or warning change is broadcast to all players. Damage amount and damage
   * buffer changes send nothing.
   */
  public void initWorldBorder(ServerWorld[] worlds) {
    this.playerDataManager = worlds[0].getSaveHandler().getPlayerDataManager();
    worlds[0].getWorldBorder().addListener(new IWorldBorderListener() {
      @Override
      public void onSizeChanged(WorldBorder border, double newSize) {
        PlayerList.this.sendToAll(new WorldBorderPacket(border, WorldBorderPacket.Action.SET_SIZE));
      }

      @Override
      public void onTransitionStarted(WorldBorder border, double oldSize, double newSize, long time) {
        PlayerList.this.sendToAll(new WorldBorderPacket(border, WorldBorderPacket.Action.LERP_SIZE));
      }

      @Override
      public void onCenterChanged(WorldBorder border, double x, double z) {
        PlayerList.this.sendToAll(new WorldBorderPacket(border, WorldBorderPacket.Action.SET_CENTER));
      }

      @Override
      public void onWarningTimeChanged(WorldBorder border, int warningTime) {
        PlayerList.this.sendToAll(new WorldBorderPacket(border, WorldBorderPacket.Action.SET_WARNING_TIME));
      }

      @Override
      public void onWarningDistanceChanged(WorldBorder border, int warningDistance) {
        PlayerList.this.sendToAll(new WorldBorderPacket(border, WorldBorderPacket.Action.SET_WARNING_BLOCKS));
      }

      @Override
      public void onDamageAmountChanged(WorldBorder border, double damageAmount) {
      }

      @Override
      public void onDamageBufferChanged(WorldBorder border, double damageBuffer) {
      }
    });
  }

  /**
   * Moves the player from the old world's chunk map to the new one's and loads the chunk they
   * stand in. oldWorld is null on first join, as from addPlayer, and in that case the two
   * dimension triggers are skipped.
   */
  public void updatePlayerDimension(ServerPlayerEntity player, @Nullable ServerWorld oldWorld) {
    ServerWorld newWorld = player.getServerWorld();
    if (oldWorld != null) {
      oldWorld.getChunkMap().removePlayer(player);
    }

    newWorld.getChunkMap().addPlayer(player);
    // The cast truncates toward zero before the shift. For example, posX 37.9 becomes 37, then
    // chunk 2, and -5.5 becomes -5, then chunk -1.
    newWorld.getChunkProvider().loadChunk((int) player.posX >> 4, (int) player.posZ >> 4);
    if (oldWorld != null) {
      CriteriaTriggers.CHANGED_DIMENSION.trigger(player, oldWorld.provider.getDimensionType(), newWorld.provider.getDimensionType());
      // This trigger fires only for a nether-to-overworld move when an entry position into the
      // nether was recorded.
      if (oldWorld.provider.getDimensionType() == DimensionType.NETHER && player.world.provider.getDimensionType() == DimensionType.OVERWORLD && player.getEnteredNetherPosition() != null) {
        CriteriaTriggers.ENTERED_NETHER.trigger(player, player.getEnteredNetherPosition());
      }
    }
  }

  public Difficulty getDifficulty() {
    return Difficulty.byId(this.getViewDistance());
  }

  @Nullable
  public CompoundTag getPlayerData(ServerPlayerEntity player) {
    CompoundTag singlePlayerData = this.server.worlds[0].getWorldData().getSinglePlayerData();
    CompoundTag playerData;
    // The single-player host is read from the data stored in the world. Only in this branch is
    // readEntityFromNbt called here.
    if (player.getName().equals(this.server.getSinglePlayerName()) && singlePlayerData != null) {
      playerData = singlePlayerData;
      player.readEntityFromNbt(singlePlayerData);
      logger.debug("loading single player");
    } else {
      playerData = this.playerDataManager.loadPlayerData(player);
    }

    return playerData;
  }

  /**
   * Writes the player's data through playerDataManager, then stats and advancements if they are
   * cached. Nothing is created here for a player whose caches are empty.
   */
  protected void savePlayer(ServerPlayerEntity player) {
    this.playerDataManager.savePlayerData(player);
    PlayerStats stats = this.playerStats.get(player.getUniqueId());
    if (stats != null) {
      stats.save();
    }

    PlayerAdvancements advancements = this.playerAdvancements.get(player.getUniqueId());
    if (advancements != null) {
      advancements.save();
    }

  }

  /**
   * The player goes into the list before the broadcast, so every client, including the new one,
   * gets the ADD entry. The loop then sends the new client one entry per listed player, itself
   * included. Last, the player enters the world and the chunk map through updatePlayerDimension
   * with no old world.
   */
  public void addPlayer(ServerPlayerEntity player) {
    this.players.add(player);
    this.playersByUuid.put(player.getUniqueId(), player);
    this.sendToAll(new SPacketPlayerListItem(SPacketPlayerListItem.Action.ADD_PLAYER, player));
    ServerWorld world = this.server.getWorld(player.dimension);

    for (int i = 0; i < this.players.size(); ++i) {
      ServerPlayerEntity other = this.players.get(i);
      player.connection.sendPacket(new SPacketPlayerListItem(SPacketPlayerListItem.Action.ADD_PLAYER, other));
    }

    world.addEntity(player);
    this.updatePlayerDimension(player, (ServerWorld) null);
  }

  /**
   * Only removes the player from the chunk map's entity tracking; the list, the map and the world
   * are left untouched.
   */
  public void removeFromWorld(ServerPlayerEntity player) {
    player.getServerWorld().getChunkMap().removeEntity(player);
  }

  /**
   * Order is: record the disconnect stat, save, drop the mount, leave the world and the chunk map,
   * dispose of advancements, unregister, then tell the remaining clients.
   */
  public void removePlayer(ServerPlayerEntity player) {
    ServerWorld world = player.getServerWorld();
    player.addStat(GameState.DISCONNECTED);
    this.savePlayer(player);
    if (player.isRiding()) {
      Entity rootVehicle = player.getLowestRidingEntity();
      // The mount is removed only when this player is the sole player anywhere in the riding
      // stack. A vehicle still carrying another player stays in the world.
      if (rootVehicle.getRecursivePassengersByType(ServerPlayerEntity.class).size() == 1) {
        logger.debug("Removing player mount");
        player.dismountRidingEntity();
        world.removeEntity(rootVehicle);

        for (Entity passenger : rootVehicle.getPassengers()) {
          world.removeEntity(passenger);
        }

        world.getChunk(player.chunkCoordX, player.chunkCoordZ).markDirty();
      }
    }

    world.removeEntity(player);
    world.getChunkMap().removePlayer(player);
    player.getAdvancements().dispose();
    this.players.remove(player);
    UUID uuid = player.getUniqueId();
    ServerPlayerEntity registered = this.playersByUuid.get(uuid);
    // The identity check keeps a newer ServerPlayerEntity with the same UUID registered, together
    // with its cached stats and advancements.
    if (registered == player) {
      this.playersByUuid.remove(uuid);
      this.playerStats.remove(uuid);
      this.playerAdvancements.remove(uuid);
    }

    // Sent after the list removal, so the leaving player's connection is not sent its own REMOVE
    // entry.
    this.sendToAll(new SPacketPlayerListItem(SPacketPlayerListItem.Action.REMOVE_PLAYER, player));
  }

  /**
   * Returns null when the login may proceed, otherwise the refusal text. The checks run in order:
   * profile ban, whitelist, IP ban, capacity, and the first failure wins. An expiry line is added
   * to a ban message only when the entry has an expiry date.
   */
  public String checkLoginAllowed(SocketAddress address, GameProfile profile) {
    String message;
    if (this.bannedPlayers.contains(profile)) {
      ProfileBanEntry banEntry = this.bannedPlayers.get(profile);
      message = "You are banned from this server!\nReason: " + banEntry.getReason();
      if (banEntry.getExpiryDate() != null) {
        message = message + "\nYour ban will be removed on " + dateFormat.format(banEntry.getExpiryDate());
      }

      return message;
    }
    // isWhitelisted lets everyone through while the whitelist is off, and it always passes ops.
    if (!this.isWhitelisted(profile)) {
      return "You are not white-listed on this server!";
    }
    if (this.bannedIps.contains(address)) {
      IPBanEntry ipBanEntry = this.bannedIps.get(address);
      message = "Your IP address is banned from this server!\nReason: " + ipBanEntry.getReason();
      if (ipBanEntry.getExpiryDate() != null) {
        message = message + "\nYour ban will be removed on " + dateFormat.format(ipBanEntry.getExpiryDate());
      }

      return message;
    }
    // With maxPlayers 8 and 8 players listed, any profile is refused here, because canJoinFull
    // returns false in this class.
    return this.players.size() >= this.maxPlayers && !this.canJoinFull(profile) ? "The server is full!" : null;
  }

  /**
   * Disconnects every connected player who shares the new profile's UUID, found by scanning the
   * list and checking the map under profile.getId(). The duplicates list is checked so a player
   * found both ways is disconnected once. The new entity always starts in world 0, with a creative
   * interaction manager on demo servers.
   */
  public ServerPlayerEntity createPlayer(GameProfile profile) {
    UUID uuid = AbstractPlayerEntity.getOrCreateUuid(profile);
    List<ServerPlayerEntity> duplicates = Lists.<ServerPlayerEntity>newArrayList();

    for (ServerPlayerEntity player : this.players) {
      if (player.getUniqueId().equals(uuid)) {
        duplicates.add(player);
      }
    }

    ServerPlayerEntity existing = this.playersByUuid.get(profile.getId());
    if (existing != null && !duplicates.contains(existing)) {
      duplicates.add(existing);
    }

    for (ServerPlayerEntity duplicate : duplicates) {
      duplicate.connection.disconnect(new TextComponentTranslation("multiplayer.disconnect.duplicate_login", new Object[0]));
    }

    PlayerInteractionManager interactionManager;
    if (this.server.isDemo()) {
      interactionManager = new PlayerInteractionManagerCreative(this.server.getWorld(0));
    } else {
      interactionManager = new PlayerInteractionManager(this.server.getWorld(0));
    }

    return new ServerPlayerEntity(this.server, this.server.getWorld(0), profile, interactionManager);
  }

  /**
   * Builds a replacement entity instead of reusing the old one. The old one is first detached from
   * the tracker, the chunk map, the list and its world. The new one takes over the connection, the
   * entity id, the copied state, the advancements, the main arm and the tags, so the client keeps
   * seeing one entity.
   */
  public ServerPlayerEntity respawnPlayer(ServerPlayerEntity player, int dimension, boolean conqueredEnd) {
    player.getServerWorld().getEntityTracker().untrackEntity(player);
    player.getServerWorld().getEntityTracker().removePlayer(player);
    player.getServerWorld().getChunkMap().removePlayer(player);
    this.players.remove(player);
    this.server.getWorld(player.dimension).removeEntity(player);
    // The spawn point and forced flag are captured before the dimension is overwritten below.
    BlockPos spawnPoint = player.getSpawnPoint();
    boolean spawnForced = player.isSpawnForced();
    player.dimension = dimension;
    PlayerInteractionManager interactionManager;
    if (this.server.isDemo()) {
      interactionManager = new PlayerInteractionManagerCreative(this.server.getWorld(player.dimension));
    } else {
      interactionManager = new PlayerInteractionManager(this.server.getWorld(player.dimension));
    }

    ServerPlayerEntity newPlayer = new ServerPlayerEntity(this.server, this.server.getWorld(player.dimension), player.getGameProfile(), interactionManager);
    newPlayer.connection = player.connection;
    newPlayer.copyFrom(player, conqueredEnd);
    newPlayer.setEntityId(player.getEntityId());
    newPlayer.copyAdvancementsFrom(player);
    newPlayer.setMainHand(player.getMainArm());

    for (String tag : player.getTags()) {
      newPlayer.addTag(tag);
    }

    ServerWorld world = this.server.getWorld(player.dimension);
    this.setGameTypeFromPlayer(newPlayer, player, world);
    if (spawnPoint != null) {
      BlockPos respawnPosition = AbstractPlayerEntity.findRespawnPosition(this.server.getWorld(player.dimension), spawnPoint, spawnForced);
      if (respawnPosition != null) {
        // Centers the player on the block and lifts them slightly. For example, block (10, 64, -3)
        // gives the position 10.5, 64.1, -2.5.
        newPlayer.setPositionAndRotation((double) ((float) respawnPosition.getX() + 0.5F), (double) ((float) respawnPosition.getY() + 0.1F), (double) ((float) respawnPosition.getZ() + 0.5F), 0.0F, 0.0F);
        newPlayer.setSpawnPoint(spawnPoint, spawnForced);
      } else {
        // When no respawn position is found, this game-state packet is sent and the new entity
        // keeps the position it was constructed with.
        newPlayer.connection.sendPacket(new ChangeGameStatePacket(0, 0.0F));
      }
    }

    // The chunk is loaded before the collision loop so the collision boxes exist when they are
    // checked.
    world.getChunkProvider().loadChunk((int) newPlayer.posX >> 4, (int) newPlayer.posZ >> 4);

    // move up until the player no longer collides with anything
    while (!world.getCollisionBoxes(newPlayer, newPlayer.getBoundingBox()).isEmpty() && newPlayer.posY < 256.0D) {
      // The posY < 256 test caps the climb. For example, a player at 250.1 who keeps colliding
      // steps up through 255.1 and stops at 256.1.
      newPlayer.setPosition(newPlayer.posX, newPlayer.posY + 1.0D, newPlayer.posZ);
    }

    // The respawn packet precedes the teleport, so the client switches dimension before it gets
    // the new position.
    newPlayer.connection.sendPacket(new MovementPacket(newPlayer.dimension, newPlayer.world.getDifficulty(), newPlayer.world.getWorldData().isHardcore(), newPlayer.interactionManager.getGameType()));
    BlockPos worldSpawn = world.getSpawnPoint();
    newPlayer.connection.teleport(newPlayer.posX, newPlayer.posY, newPlayer.posZ, newPlayer.yaw, newPlayer.pitch);
    newPlayer.connection.sendPacket(new SPacketSpawnPosition(worldSpawn));
    newPlayer.connection.sendPacket(new ExperiencePacket(newPlayer.xpProgress, newPlayer.xpTotal, newPlayer.xpLevel));
    this.sendWorldInfo(newPlayer, world);
    this.updatePlayerPermissions(newPlayer);
    // The world, the chunk map, the list and the UUID map receive the new entity only after its
    // client has been sent its state.
    world.getChunkMap().addPlayer(newPlayer);
    world.addEntity(newPlayer);
    this.players.add(newPlayer);
    this.playersByUuid.put(newPlayer.getUniqueId(), newPlayer);
    newPlayer.updatePlayerState();
    newPlayer.setHealth(newPlayer.getHealth());
    return newPlayer;
  }

  /**
   * The effective level is 4 whenever cheats are allowed, or on a single-player server whose world
   * allows commands. Otherwise it is the op list level, or 0 for non-ops. For example, an op at
   * level 3 on a dedicated server without cheats gets 3.
   */
  public void updatePlayerPermissions(ServerPlayerEntity player) {
    GameProfile profile = player.getGameProfile();
    int opLevel = this.isOp(profile) ? this.ops.getPermissionLevel(profile) : 0;
    int level = this.server.isSingleplayer() && this.server.worlds[0].getWorldData().isAllowCommands() ? 4 : opLevel;
    int permissionLevel = this.cheatsAllowed ? 4 : level;
    this.setPlayerPermissionLevel(player, permissionLevel);
  }

  /**
   * The dimension id is set before placeEntityInDimension because that method reads the
   * destination from entity.dimension. lastDimension keeps the source id for its end-dimension
   * special case.
   */
  public void changePlayerDimension(ServerPlayerEntity player, int dimension) {
    int lastDimension = player.dimension;
    ServerWorld oldWorld = this.server.getWorld(player.dimension);
    player.dimension = dimension;
    ServerWorld newWorld = this.server.getWorld(player.dimension);
    player.connection.sendPacket(new MovementPacket(player.dimension, player.world.getDifficulty(), player.world.getWorldData().isHardcore(), player.interactionManager.getGameType()));
    this.updatePlayerPermissions(player);
    oldWorld.removeEntity(player);
    player.removed = false;
    this.placeEntityInDimension(player, lastDimension, oldWorld, newWorld);
    this.updatePlayerDimension(player, oldWorld);
    player.connection.teleport(player.posX, player.posY, player.posZ, player.yaw, player.pitch);
    player.interactionManager.setWorld(newWorld);
    player.connection.sendPacket(new SPacketSetExperience(player.abilities));
    this.sendWorldInfo(player, newWorld);
    this.sendPlayerState(player);

    for (PotionEffect effect : player.getActiveEffects()) {
      player.connection.sendPacket(new MapEffectPacket(player.getEntityId(), effect));
    }

  }

  /**
   * Picks a position from entity.dimension, which already holds the destination. Entering -1
   * divides x and z by 8, entering 0 multiplies them by 8, and anything else uses the new world's
   * spawn point with yaw 90. Unless the source was dimension 1, a live entity is then placed
   * through the new world's portal forcer using the yaw saved on entry. The entity's world is set
   * to newWorld in every case.
   */
  public void placeEntityInDimension(Entity entity, int lastDimension, ServerWorld oldWorld, ServerWorld newWorld) {
    double x = entity.posX;
    double z = entity.posZ;
    // coordinates shrink by this factor going into dimension -1 and grow by it going into dimension 0
    double scale = 8.0D;
    float yaw = entity.yaw;
    oldWorld.profiler.startSection("moving");
    if (entity.dimension == -1) {
      // Keeps the result 16 blocks inside the destination border. For example, x = 1600 becomes
      // 200, then is clamped to [minX + 16, maxX - 16].
      x = MathHelper.clamp(x / scale, newWorld.getWorldBorder().getMinX() + 16.0D, newWorld.getWorldBorder().getMaxX() - 16.0D);
      z = MathHelper.clamp(z / scale, newWorld.getWorldBorder().getMinZ() + 16.0D, newWorld.getWorldBorder().getMaxZ() - 16.0D);
      entity.setPositionAndRotation(x, entity.posY, z, entity.yaw, entity.pitch);
      if (entity.isAlive()) {
        oldWorld.spawnEntityInWorld(entity, false);
      }
    } else if (entity.dimension == 0) {
      x = MathHelper.clamp(x * scale, newWorld.getWorldBorder().getMinX() + 16.0D, newWorld.getWorldBorder().getMaxX() - 16.0D);
      z = MathHelper.clamp(z * scale, newWorld.getWorldBorder().getMinZ() + 16.0D, newWorld.getWorldBorder().getMaxZ() - 16.0D);
      entity.setPositionAndRotation(x, entity.posY, z, entity.yaw, entity.pitch);
      if (entity.isAlive()) {
        oldWorld.spawnEntityInWorld(entity, false);
      }
    } else {
      if (lastDimension == 1) {
        BlockPos spawnPosition = newWorld.getSpawnPoint();
        x = (double) spawnPosition.getX();
        entity.posY = (double) spawnPosition.getY();
        z = (double) spawnPosition.getZ();
        entity.setPositionAndRotation(x, entity.posY, z, 90.0F, 0.0F);
        if (entity.isAlive()) {
          oldWorld.spawnEntityInWorld(entity, false);
        }
      } else {
        BlockPos spawnPoint = newWorld.getSpawnPoint();
        x = (double) spawnPoint.getX();
        entity.posY = (double) spawnPoint.getY();
        z = (double) spawnPoint.getZ();
        entity.setPositionAndRotation(x, entity.posY, z, 90.0F, 0.0F);
        if (entity.isAlive()) {
          oldWorld.spawnEntityInWorld(entity, false);
        }
      }
    }

    oldWorld.profiler.endSection();
    if (lastDimension != 1) {
      oldWorld.profiler.startSection("placing");
      // The int cast truncates, so 200.7 becomes 200, then is held within ±29999872.
      x = (double) MathHelper.clamp((int) x, -29999872, 29999872);
      z = (double) MathHelper.clamp((int) z, -29999872, 29999872);
      if (entity.isAlive()) {
        entity.setPositionAndRotation(x, entity.posY, z, entity.yaw, entity.pitch);
        newWorld.getPortalForcer().placeInPortal(entity, yaw);
        newWorld.addEntity(entity);
        newWorld.spawnEntityInWorld(entity, false);
      }

      oldWorld.profiler.endSection();
    }

    entity.setWorld(newWorld);
  }

  /**
   * The test is strictly greater than 600, so from 0 the latency update goes out on the 601st call
   * and the counter restarts at 0.
   */
  public void onTick() {
    // latency is refreshed every 600 ticks
    ++this.tickCounter;
    if (this.tickCounter > 600) {
      this.sendToAll(new SPacketPlayerListItem(SPacketPlayerListItem.Action.UPDATE_LATENCY, this.players));
      this.tickCounter = 0;
    }

  }

  public void sendToAll(Packet<?> packet) {
    for (int i = 0; i < this.players.size(); ++i) {
      (this.players.get(i)).connection.sendPacket(packet);
    }

  }

  public void sendToDimension(Packet<?> packet, int dimension) {
    for (int i = 0; i < this.players.size(); ++i) {
      ServerPlayerEntity player = this.players.get(i);
      if (player.dimension == dimension) {
        player.connection.sendPacket(packet);
      }
    }

  }

  /**
   * Looks members up by name with the case-insensitive getPlayerByName, skipping offline members
   * and the sender. A sender with no team reaches nobody.
   */
  public void sendToTeammates(AbstractPlayerEntity sender, TextComponent message) {
    ScorePlayerTeam team = sender.getTeam();
    if (team != null) {
      for (String memberName : team.getMembers()) {
        ServerPlayerEntity member = this.getPlayerByName(memberName);
        if (member != null && member != sender) {
          member.sendMessage(message);
        }
      }

    }
  }

  /**
   * With no team the message goes to everyone, the sender included, as a system message. Otherwise
   * it goes to each player whose team differs, players with no team included, while the sender is
   * skipped by sharing their own team.
   */
  public void sendToNonTeammates(AbstractPlayerEntity sender, TextComponent message) {
    ScorePlayerTeam team = sender.getTeam();
    if (team == null) {
      this.broadcastMessage(message);
    } else {
      for (int i = 0; i < this.players.size(); ++i) {
        ServerPlayerEntity player = this.players.get(i);
        if (player.getTeam() != team) {
          player.sendMessage(message);
        }
      }

    }
  }

  /**
   * Works on a copy of the list. For example, two players give "Alex, Sam", or "Alex (addr), Sam
   * (addr)" with details. No players gives "".
   */
  public String getPlayerList(boolean includeDetails) {
    String result = "";
    List<ServerPlayerEntity> snapshot = Lists.newArrayList(this.players);

    for (int i = 0; i < snapshot.size(); ++i) {
      if (i > 0) {
        result = result + ", ";
      }

      result = result + snapshot.get(i).getName();
      if (includeDetails) {
        result = result + " (" + (snapshot.get(i)).getIpAddress() + ")";
      }
    }

    return result;
  }

  /**
   * Names are in list order, which is join order except for players re-added by respawnPlayer.
   */
  public String[] getPlayerNames() {
    String[] names = new String[this.players.size()];

    for (int i = 0; i < this.players.size(); ++i) {
      names[i] = this.players.get(i).getName();
    }

    return names;
  }

  public GameProfile[] getPlayerProfiles() {
    GameProfile[] profiles = new GameProfile[this.players.size()];

    for (int i = 0; i < this.players.size(); ++i) {
      profiles[i] = this.players.get(i).getGameProfile();
    }

    return profiles;
  }

  public UserList getBannedPlayers() {
    return this.bannedPlayers;
  }

  public IPBanList getBannedIps() {
    return this.bannedIps;
  }

  /**
   * Adds the profile at the server's op level and keeps whatever player-limit bypass the op list
   * already reports. An offline profile gives a null player, which setPlayerPermissionLevel
   * ignores.
   */
  public void addOp(GameProfile profile) {
    int permissionLevel = this.server.getOpPermissionLevel();
    this.ops.add(new OpEntry(profile, this.server.getOpPermissionLevel(), this.ops.bypassesPlayerLimit(profile)));
    this.setPlayerPermissionLevel(this.getPlayerByUuid(profile.getId()), permissionLevel);
  }

  public void removeOp(GameProfile profile) {
    this.ops.remove(profile);
    this.setPlayerPermissionLevel(this.getPlayerByUuid(profile.getId()), 0);
  }

  /**
   * Does nothing for a null player or one without a connection. Levels are clamped: -1 gives 24, 2
   * gives 26 and 7 gives 28.
   */
  private void setPlayerPermissionLevel(ServerPlayerEntity player, int permissionLevel) {
    if (player != null && player.connection != null) {
      // status codes 24..28 stand for permission levels 0..4
      byte status;
      if (permissionLevel <= 0) {
        status = 24;
      } else if (permissionLevel >= 4) {
        status = 28;
      } else {
        status = (byte) (24 + permissionLevel);
      }

      player.connection.sendPacket(new EquipmentSlotPacket(player, status));
    }

  }

  public boolean isWhitelisted(GameProfile profile) {
    return !this.whitelistEnabled || this.ops.contains(profile) || this.whitelist.contains(profile);
  }

  /**
   * True for listed ops, for the single-player host when the world allows commands (name compared
   * case-insensitively), and for every profile while cheats are allowed.
   */
  public boolean isOp(GameProfile profile) {
    return this.ops.contains(profile) || this.server.isSingleplayer() && this.server.worlds[0].getWorldData().isAllowCommands() && this.server.getSinglePlayerName().equalsIgnoreCase(profile.getName()) || this.cheatsAllowed;
  }

  /**
   * Returns the first case-insensitive name match in list order.
   */
  @Nullable
  public ServerPlayerEntity getPlayerByName(String name) {
    for (ServerPlayerEntity player : this.players) {
      if (player.getName().equalsIgnoreCase(name)) {
        return player;
      }
    }

    return null;
  }

  /**
   * Compares squared distances, strictly below radius². For example, with radius 16, an offset of
   * (10, 0, 12) gives 244 < 256 and is sent, while (10, 0, 13) gives 269 and is not.
   */
  public void sendToAllNearby(@Nullable AbstractPlayerEntity except, double x, double y, double z, double radius, int dimension, Packet<?> packet) {
    for (int i = 0; i < this.players.size(); ++i) {
      ServerPlayerEntity player = this.players.get(i);
      if (player != except && player.dimension == dimension) {
        double dx = x - player.posX;
        double dy = y - player.posY;
        double dz = z - player.posZ;
        if (dx * dx + dy * dy + dz * dz < radius * radius) {
          player.connection.sendPacket(packet);
        }
      }
    }

  }

  public void saveAllPlayers() {
    for (int i = 0; i < this.players.size(); ++i) {
      this.savePlayer(this.players.get(i));
    }

  }

  public void addToWhitelist(GameProfile profile) {
    this.whitelist.add(new WhitelistEntry(profile));
  }

  public void removeFromWhitelist(GameProfile profile) {
    this.whitelist.remove(profile);
  }

  public Whitelist getWhitelist() {
    return this.whitelist;
  }

  public String[] getWhitelistedNames() {
    return this.whitelist.getNames();
  }

  public OpList getOpList() {
    return this.ops;
  }

  public String[] getOpNames() {
    return this.ops.getNames();
  }

  public void onInit() {
  }

  /**
   * The border always comes from the first world, whatever world is passed. The rain packets go
   * out only while it is raining, followed by the world's current rain and thunder strengths.
   */
  public void sendWorldInfo(ServerPlayerEntity player, ServerWorld world) {
    WorldBorder border = this.server.worlds[0].getWorldBorder();
    player.connection.sendPacket(new WorldBorderPacket(border, WorldBorderPacket.Action.INITIALIZE));
    player.connection.sendPacket(new WorldTime(world.getTotalWorldTime(), world.getWorldTime(), world.getGameRules().getBoolean("doDaylightCycle")));
    BlockPos spawnPosition = world.getSpawnPoint();
    player.connection.sendPacket(new SPacketSpawnPosition(spawnPosition));
    if (world.isRaining()) {
      player.connection.sendPacket(new ChangeGameStatePacket(1, 0.0F));
      player.connection.sendPacket(new ChangeGameStatePacket(7, world.getRainStrength(1.0F)));
      player.connection.sendPacket(new ChangeGameStatePacket(8, world.getThunderStrength(1.0F)));
    }

  }

  public void sendPlayerState(ServerPlayerEntity player) {
    player.onStatusHook(player.normalMovement);
    player.resetLastSentHealth();
    player.connection.sendPacket(new HeldItemPacket2(player.inventory.currentItem));
  }

  public int getPlayerCount() {
    return this.players.size();
  }

  public int getMaxPlayers() {
    return this.maxPlayers;
  }

  /**
   * Reads through the first world's save handler directly rather than through the
   * playerDataManager field.
   */
  public String[] getSavedPlayerNames() {
    return this.server.worlds[0].getSaveHandler().getPlayerDataManager().getSavedPlayerNames();
  }

  public void setWhitelistEnabled(boolean whitelistEnabled) {
    this.whitelistEnabled = whitelistEnabled;
  }

  public List<ServerPlayerEntity> getPlayersByTeam(String name) {
    List<ServerPlayerEntity> matching = Lists.<ServerPlayerEntity>newArrayList();

    for (ServerPlayerEntity player : this.players) {
      if (player.getIpAddress().equals(name)) {
        matching.add(player);
      }
    }

    return matching;
  }

  public int getViewDistance() {
    return this.viewDistance;
  }

  public MinecraftServer getServer() {
    return this.server;
  }

  public CompoundTag getPlayerNbtTemplate() {
    return null;
  }

  public void setDefaultGameType(GameType defaultGameType) {
    this.defaultGameType = defaultGameType;
  }

  /**
   * The game type comes from the previous entity first, then from defaultGameType if set, and
   * otherwise is left as is. The world's game type is then passed to initializeGameType in every
   * case.
   */
  private void setGameTypeFromPlayer(ServerPlayerEntity player, ServerPlayerEntity previousPlayer, World world) {
    if (previousPlayer != null) {
      player.interactionManager.setGameType(previousPlayer.interactionManager.getGameType());
    } else if (this.defaultGameType != null) {
      player.interactionManager.setGameType(this.defaultGameType);
    }

    player.interactionManager.initializeGameType(world.getWorldData().getGameType());
  }

  public void setCheatsAllowed(boolean cheatsAllowed) {
    this.cheatsAllowed = cheatsAllowed;
  }

  public void disconnectAll() {
    for (int i = 0; i < this.players.size(); ++i) {
      (this.players.get(i)).connection.disconnect(new TextComponentTranslation("multiplayer.disconnect.server_shutdown", new Object[0]));
    }

  }

  /**
   * Logs on the server, then sends to every listed player. isSystem selects the SYSTEM chat type
   * over CHAT.
   */
  public void sendMessage(TextComponent message, boolean isSystem) {
    this.server.logMessage(message);
    ChatType chatType = isSystem ? ChatType.SYSTEM : ChatType.CHAT;
    this.sendToAll(new ChatMessage(message, chatType));
  }

  public void broadcastMessage(TextComponent message) {
    this.sendMessage(message, true);
  }

  /**
   * Loads and caches stats on first request from stats/<uuid>.json under the world directory. If
   * that file is missing, a file named after the player is renamed to it first, so older
   * name-keyed stats carry over.
   */
  public PlayerStats getPlayerStats(AbstractPlayerEntity player) {
    UUID uuid = player.getUniqueId();
    PlayerStats stats = uuid == null ? null : this.playerStats.get(uuid);
    if (stats == null) {
      File statsDirectory = new File(this.server.getWorld(0).getSaveHandler().getWorldDirectory(), "stats");
      File statsFile = new File(statsDirectory, uuid + ".json");
      if (!statsFile.exists()) {
        // migrate stats stored under the player's name
        File legacyFile = new File(statsDirectory, player.getName() + ".json");
        if (legacyFile.exists() && legacyFile.isFile()) {
          legacyFile.renameTo(statsFile);
        }
      }

      stats = new PlayerStats(this.server, statsFile);
      stats.load();
      this.playerStats.put(uuid, stats);
    }

    return stats;
  }

  /**
   * setPlayer runs on every call, so a cached object follows the newest entity for that UUID, such
   * as the one respawnPlayer creates.
   */
  public PlayerAdvancements getPlayerAdvancements(ServerPlayerEntity player) {
    UUID uuid = player.getUniqueId();
    PlayerAdvancements advancements = this.playerAdvancements.get(uuid);
    if (advancements == null) {
      File advancementsDirectory = new File(this.server.getWorld(0).getSaveHandler().getWorldDirectory(), "advancements");
      File advancementsFile = new File(advancementsDirectory, uuid + ".json");
      advancements = new PlayerAdvancements(this.server, advancementsFile, player);
      this.playerAdvancements.put(uuid, advancements);
    }

    advancements.setPlayer(player);
    return advancements;
  }

  /**
   * The value is stored even when the server has no worlds yet. Otherwise it is pushed to the
   * chunk map and entity tracker of every non-null world.
   */
  public void setViewDistance(int viewDistance) {
    this.viewDistance = viewDistance;
    if (this.server.worlds != null) {
      for (ServerWorld world : this.server.worlds) {
        if (world != null) {
          world.getChunkMap().setViewDistance(viewDistance);
          world.getEntityTracker().setViewDistance(viewDistance);
        }
      }

    }
  }

  /**
   * Returns the live list itself, so callers see later joins and leaves.
   */
  public List<ServerPlayerEntity> getPlayers() {
    return this.players;
  }

  public ServerPlayerEntity getPlayerByUuid(UUID uuid) {
    return this.playersByUuid.get(uuid);
  }

  /**
   * Always false here, so a full server refuses every profile unless a subclass overrides this.
   */
  public boolean canJoinFull(GameProfile profile) {
    return false;
  }

  public void saveAllAdvancements() {
    for (PlayerAdvancements advancements : this.playerAdvancements.values()) {
      advancements.refresh();
    }

  }
}
