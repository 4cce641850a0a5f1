// Stand-in for the game's ServerPlayerEntity (host class missing from the first commit).
package app.render;

import com.mojang.authlib.GameProfile;

public class ServerPlayerEntity extends AbstractPlayerEntity {
    public PlayerConnection connection;
    public final MinecraftServer server;
    public final PlayerInteractionManager interactionManager;
    private final BacktrackHistory recipeBook = new BacktrackHistory();
    private Vec3d enteredNetherPosition;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile, PlayerInteractionManager interactionManager) {
        super(world, profile);
        this.server = server;
        this.interactionManager = interactionManager;
    }

    public ServerWorld getServerWorld() {
        return (ServerWorld) this.world;
    }

    public PlayerAdvancements getAdvancements() {
        return this.server.getPlayerList().getPlayerAdvancements(this);
    }

    public PlayerStats getStatHandler() {
        return this.server.getPlayerList().getPlayerStats(this);
    }

    public BacktrackHistory getRecipeBook() {
        return this.recipeBook;
    }

    public Vec3d getEnteredNetherPosition() {
        return this.enteredNetherPosition;
    }

    public String getIpAddress() {
        return String.valueOf(this.connection.networkManager.getRemoteAddress());
    }

    public boolean isSpectator() {
        return this.interactionManager.getGameType() == GameType.SPECTATOR;
    }

    public boolean isCreative() {
        return this.interactionManager.isCreativeMode();
    }

    public void sendMessage(TextComponent message) {
        this.connection.sendPacket(new ChatMessage(message, ChatType.SYSTEM));
    }

    public void sendMessageTo(String resourcePackUrl, String resourcePackHash) {
    }

    public void copyFrom(ServerPlayerEntity old, boolean keepEverything) {
    }

    public void updatePlayerState() {
    }

    public void resetLastSentHealth() {
    }

    public void onStatusHook(ComparatorLogic container) {
    }
}
