// Stand-in for the game's NetworkHandler, the client's play connection: it sends the player's packets and handles the server's.
package app.render;

import com.mojang.authlib.GameProfile;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NetworkHandler implements PacketVisitor {
    private final NetworkManager networkManager;
    private final GameProfile profile;
    private final Map<UUID, PlayerInfo> playerInfoMap = new LinkedHashMap<>();

    /** The tab list holds the player from the start, as the world's server lists it on joining. */
    public NetworkHandler(NetworkManager networkManager, GameProfile profile) {
        this.networkManager = networkManager;
        this.profile = profile;
        this.playerInfoMap.put(profile.getId(), new PlayerInfo(profile));
    }

    public void sendPacket(Packet<?> packet) {
        this.networkManager.sendPacketWithEvents(packet);
        Minecraft2.getInstance().serverReceive(packet);
    }

    public void sendPacketSilently(Packet<?> packet) {
        this.networkManager.sendPacketUnchecked(packet);
        Minecraft2.getInstance().serverReceive(packet);
    }

    public void b(Packet<?> packet) {
        this.sendPacket(packet);
    }

    public NetworkManager getNetworkManager() {
        return this.networkManager;
    }

    public PlayerInfo getPlayerInfo(UUID uuid) {
        return this.playerInfoMap.get(uuid);
    }

    public Collection<PlayerInfo> getPlayerInfoMap() {
        return this.playerInfoMap.values();
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    private Minecraft2 mc() {
        return Minecraft2.getInstance();
    }

    /** The entity with that id in the world; the player also when the world does not list it. */
    private Entity getEntity(int id) {
        Entity entity = this.mc().world.getEntityByID(id);
        return entity == null && this.mc().player != null && this.mc().player.getEntityId() == id ? this.mc().player : entity;
    }

    @Override
    public void onDisconnect(TextComponent reason) {
    }

    /** A chat line goes to the chat, unless it comes from an ignored player. */
    @Override
    public void handleChat(ChatMessage packet) {
        String sender = getSender(ChatUtils.stripFormatting(packet.getMessage().getUnformattedText()));
        if (sender != null && ModUtils.isIgnored(sender)) {
            return;
        }
        this.mc().ingameGUI.getChatGUI().addMessage(packet.getMessage());
    }

    /**
     * The name a chat line is from: the last word before the first separator that follows it
     * ("<Name> text", "[Rank] Name: text", "Name » text"); null when the line has none.
     */
    private static String getSender(String line) {
        int end = -1;
        for (String separator : new String[]{">", ":", "»"}) {
            int index = line.indexOf(separator);
            if (index > 0 && (end < 0 || index < end)) {
                end = index;
            }
        }
        if (end < 0) {
            return null;
        }
        String[] words = line.substring(0, end).trim().split("\\s+");
        String name = words[words.length - 1].replaceAll("^[<\\[(]+", "");
        return name.isEmpty() ? null : name;
    }

    @Override
    public void handlePlayerListItem(SPacketPlayerListItem packet) {
        Scoreboard scoreboard = this.mc().world.getScoreboard();
        for (SPacketPlayerListItem.AddPlayerData data : packet.getEntries()) {
            if (packet.getAction() == SPacketPlayerListItem.Action.REMOVE_PLAYER) {
                this.playerInfoMap.remove(data.getProfile().getId());
            } else if (packet.getAction() == SPacketPlayerListItem.Action.ADD_PLAYER) {
                PlayerInfo info = new PlayerInfo(data);
                if (info.getTeam() == null) {
                    info.setTeam(scoreboard.getPlayersTeam(data.getProfile().getName()));
                }
                this.playerInfoMap.put(data.getProfile().getId(), info);
            }
        }
    }

    /** A team is made or joined: its members' tab entries show its prefix. */
    @Override
    public void handleTeams(ScoreboardTeam packet) {
        Scoreboard scoreboard = this.mc().world.getScoreboard();
        ScorePlayerTeam team = packet.getTeam();
        scoreboard.addTeam(team);
        for (String member : team.getMembers()) {
            scoreboard.addPlayerToTeam(member, team);
            for (PlayerInfo info : this.playerInfoMap.values()) {
                if (info.getProfile().getName().equals(member)) {
                    info.setTeam(team);
                }
            }
        }
    }

    @Override
    public void handlePlayerListHeader(TabHeaderPacket packet) {
        this.mc().ingameGUI.tabHeader = packet.getHeader().getFormattedText();
    }

    /** The server moves and turns the player, and the player confirms where it now stands. */
    @Override
    public void handlePlayerPosition(PlayerPositionPacket packet) {
        LocalPlayer player = this.mc().player;
        player.setPositionAndRotation(packet.getX(), packet.getY(), packet.getZ(), packet.getYaw(), packet.getPitch());
        player.motionX = player.motionY = player.motionZ = 0.0D;
        this.sendPacket(new PositionRotationPacket(player));
    }

    /** The server takes the player into another world of it (another server behind the same address). */
    @Override
    public void handleRespawn(MovementPacket packet) {
        this.mc().displayGuiScreen(null);
    }

    /** Health and food as the server counts them; at no health the death screen shows. */
    @Override
    public void handleUpdateHealth(HealthPacket packet) {
        LocalPlayer player = this.mc().player;
        player.handleDamage(packet.getHealth());
        player.getFoodStats().setFoodLevel(packet.getFoodLevel());
        if (player.getHealth() <= 0.0F) {
            this.mc().displayGuiScreen(new DeathScreen());
        }
    }

    @Override
    public void handleEntityEffect(EntityEffectPacket packet) {
        Entity entity = this.getEntity(packet.getEntityId());
        if (entity instanceof LivingEntity living) {
            living.addPotionEffect(packet.getEffect());
        }
    }

    @Override
    public void accept(JoinGamePacket packet) {
        this.playerInfoMap.keySet().removeIf(id -> !id.equals(this.profile.getId()));
        this.mc().world.getWorldData().setTerrainType(packet.getWorldType());
        this.mc().playerController.setGameType(packet.getGameType());
    }

    @Override
    public void handleEntityVelocity(EntityVelocityPacket packet) {
        Entity entity = this.getEntity(packet.getEntityId());
        if (entity != null) {
            entity.setVelocity(packet.getVelX() / 8000.0D, packet.getVelY() / 8000.0D, packet.getVelZ() / 8000.0D);
        }
    }

    /** The push of an explosion near the player. */
    @Override
    public void accept(ExplosionPacket packet) {
        LocalPlayer player = this.mc().player;
        player.motionX += packet.getMotionX();
        player.motionY += packet.getMotionY();
        player.motionZ += packet.getMotionZ();
    }

    /** Entity status: 2 is a hit. */
    @Override
    public void handleEquipmentSlot(EquipmentSlotPacket packet) {
        Entity entity = packet.resolve(this.mc().world);
        if (entity != null) {
            entity.handleStatusUpdate(packet.getSlot());
        }
    }

    /** Entities the server removed. */
    @Override
    public void handleIntArray(IntArrayPacket packet) {
        for (int id : packet.getValues()) {
            Entity entity = this.mc().world.getEntityByID(id);
            if (entity != null) {
                this.mc().world.removeEntity(entity);
            }
        }
    }

    /** A container window with its own slots above the player's. */
    @Override
    public void accept(OpenWindowPacket packet) {
        StashScreen screen = new StashScreen(this.mc().player.inventory, new BasicInventory(packet.getTitle(), packet.getSlotCount()));
        this.mc().displayGuiScreen(screen);
        screen.container.windowId = packet.getWindowId();
    }

    /** The stacks of a window: 0 is the player's inventory, else the open window's. */
    @Override
    public void handleWindowItems(WindowItemsPacket packet) {
        LocalPlayer player = this.mc().player;
        ComparatorLogic container = packet.getWindowId() == 0 ? player.normalMovement : player.activeMovement;
        if (container == null || container.windowId != packet.getWindowId()) {
            return;
        }
        for (int i = 0; i < packet.getItems().size() && i < container.inventorySlots.size(); ++i) {
            container.getSlot(i).putStack(packet.getItems().get(i));
        }
    }

    @Override
    public void handleBossBar(BossBarPacket packet) {
        this.mc().ingameGUI.readBossBar(packet);
    }

    @Override
    public void accept(ChunkDataPacket packet) {
    }

    @Override
    public void accept(HeldItemPacket2 packet) {
    }

    @Override
    public void accept(MapDataPacket packet) {
    }

    @Override
    public void accept(PositionRotationPacket packet) {
    }

    @Override
    public void accept(WorldTimePacket packet) {
    }

    @Override
    public void handleAttachEntity(AttachEntityPacket packet) {
    }

    @Override
    public void handleBlockAction(BlockActionPacket packet) {
    }

    @Override
    public void handleBlockEntity(BlockEntityPacket packet) {
    }

    @Override
    public void handleChunkPos(ChunkPos packet) {
    }

    @Override
    public void handleComponent(ComponentPacket packet) {
    }

    @Override
    public void handleCooldown(CooldownPacket packet) {
    }

    @Override
    public void handleCustomPayload(CustomPayloadPacket packet) {
    }

    @Override
    public void handleEffect(EffectPacket packet) {
    }

    @Override
    public void handleEntityAnimation(EntityAnimationPacket packet) {
    }

    @Override
    public void handleEntityAttributes(EntityAttributesPacket packet) {
    }

    /** The server puts an entity at a position (another player eases there over 3 ticks). */
    @Override
    public void handleEntityLocation(EntityLocationPacket packet) {
        Entity entity = this.getEntity(packet.getEntityId());
        if (entity != null) {
            entity.setPositionAndRotation2(packet.getX(), packet.getY(), packet.getZ(), packet.getYaw() * 360.0F / 256.0F, packet.getPitch() * 360.0F / 256.0F, 3, true);
            entity.onGround = packet.isOnGround();
        }
    }

    @Override
    public void handleEntityMetadata(EntityMetadataPacket packet) {
        Entity entity = this.getEntity(packet.getEntityId());
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).setItemBySlot(packet.getTarget(), packet.getMeta());
        }
    }

    @Override
    public void handleEntityMove(EntityMovePacket packet) {
    }

    @Override
    public void handleEntityProperties(EntityPropertiesPacket packet) {
        Entity entity = this.getEntity(packet.getEntityId());
        if (entity != null) {
            packet.getProperties().forEach(entry -> setData(entity, entry));
        }
    }

    /** An entity's synced value from the server, set and told to the entity. */
    private static <T> void setData(Entity entity, AttributeMap.AttributeEntry<T> entry) {
        entity.getDataManager().set(entry.getKey(), entry.getValue());
        entity.onDataChanged(entry.getKey());
    }

    @Override
    public void handleEntitySpawn(EntitySpawnPacket packet) {
    }

    @Override
    public void handleExperience(ExperiencePacket packet) {
    }

    @Override
    public void handleMapEffect(MapEffectPacket packet) {
    }

    @Override
    public void handleScore(ScorePacket packet) {
    }

    @Override
    public void handleScoreboardDisplay(ScoreboardDisplayPacket packet) {
    }

    @Override
    public void handleTitle(TitlePacket packet) {
    }

    @Override
    public void handleWindowProperty(WindowPropertyPacket packet) {
    }

    @Override
    public void handleWindowState(WindowStatePacket packet) {
    }

    @Override
    public void handleWorldBorder(WorldBorderPacket packet) {
    }
}
