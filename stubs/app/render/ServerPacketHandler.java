// Stand-in for the game's ServerPacketHandler (host class missing from the first commit).
package app.render;

public interface ServerPacketHandler extends PacketListener {
    void accept(AdvancementTabPacket packet);

    void accept(ChatPacket packet);

    void accept(CommandSuggestionPacket packet);

    void accept(ContainerProperty packet);

    void accept(CustomPayload packet);

    void accept(FlagsPacket packet);

    void accept(GameModeChange packet);

    void accept(HeldItemPacket packet);

    void accept(ParticlePacket packet);

    void accept(PlayerAbilities packet);

    void accept(PlayerInput packet);

    void accept(ResourcePackStatusPacket packet);

    void accept(ServerDifficulty packet);

    void accept(ShowDialogPacket packet);

    void accept(SignUpdatePacket packet);

    void accept(SpectatePacket packet);

    void accept(TimeUpdate packet);

    void accept(WindowAck packet);

    void acceptMovement(PlayerMovement packet);
}
