// Stand-in for the game's PacketVisitor (host class missing from the first commit).
package app.render;

public interface PacketVisitor extends PacketListener {
    void accept(ChunkDataPacket packet);

    void accept(ExplosionPacket packet);

    void accept(HeldItemPacket2 packet);

    void accept(JoinGamePacket packet);

    void accept(MapDataPacket packet);

    void accept(OpenWindowPacket packet);

    void accept(PositionRotationPacket packet);

    void accept(WorldTimePacket packet);

    void handleAttachEntity(AttachEntityPacket packet);

    void handleBlockAction(BlockActionPacket packet);

    void handleBlockEntity(BlockEntityPacket packet);

    void handleBossBar(BossBarPacket packet);

    void handleChunkPos(ChunkPos packet);

    void handleComponent(ComponentPacket packet);

    void handleCooldown(CooldownPacket packet);

    void handleCustomPayload(CustomPayloadPacket packet);

    void handleEffect(EffectPacket packet);

    void handleEntityAnimation(EntityAnimationPacket packet);

    void handleEntityAttributes(EntityAttributesPacket packet);

    void handleEntityLocation(EntityLocationPacket packet);

    void handleEntityMetadata(EntityMetadataPacket packet);

    void handleEntityMove(EntityMovePacket packet);

    void handleEntityProperties(EntityPropertiesPacket packet);

    void handleEntitySpawn(EntitySpawnPacket packet);

    void handleEntityVelocity(EntityVelocityPacket packet);

    void handleEquipmentSlot(EquipmentSlotPacket packet);

    void handleExperience(ExperiencePacket packet);

    void handleIntArray(IntArrayPacket packet);

    void handleMapEffect(MapEffectPacket packet);

    void handleScore(ScorePacket packet);

    void handleScoreboardDisplay(ScoreboardDisplayPacket packet);

    void handleTitle(TitlePacket packet);

    void handleWindowItems(WindowItemsPacket packet);

    void handleWindowProperty(WindowPropertyPacket packet);

    void handleWindowState(WindowStatePacket packet);

    void handleWorldBorder(WorldBorderPacket packet);

    void handleChat(ChatMessage packet);

    void handlePlayerListItem(SPacketPlayerListItem packet);

    void handleTeams(ScoreboardTeam packet);

    void handlePlayerListHeader(TabHeaderPacket packet);

    void handlePlayerPosition(PlayerPositionPacket packet);

    void handleRespawn(MovementPacket packet);

    void handleUpdateHealth(HealthPacket packet);

    void handleEntityEffect(EntityEffectPacket packet);
}
