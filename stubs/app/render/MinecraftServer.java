// Stand-in for the game's MinecraftServer (host class missing from the first commit).
package app.render;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.mojang.authlib.minecraft.MinecraftSessionService;
import java.security.KeyPair;

public class MinecraftServer {
    public ServerWorld[] worlds;
    private PlayerList playerList;
    private final PlayerProfileCache profileCache = new PlayerProfileCache();
    private final ChatComponent statusResponse = new ChatComponent();
    private CommandDispatcher commandManager;
    private MinecraftSessionService sessionService;
    private KeyPair keyPair;
    private String singlePlayerName;
    private String resourcePackUrl = "";
    private String resourcePackHash = "";
    private int compressionThreshold = 256;
    private int opPermissionLevel = 4;
    private int playerIdleTimeout;
    private boolean singleplayer;
    private boolean demo;
    private boolean onlineMode = true;
    private boolean spawnMonsters = true;
    private boolean spawnAnimals = true;
    private int maxWorldSize = 29999984;
    private boolean running = true;

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    public ServerWorld getWorld(int dimension) {
        return dimension > 0 && dimension < this.worlds.length ? this.worlds[dimension] : this.worlds[0];
    }

    public World getWorld() {
        return this.worlds[0];
    }

    public PlayerProfileCache getProfileCache() {
        return this.profileCache;
    }

    public ChatComponent getStatusResponse() {
        return this.statusResponse;
    }

    public CommandDispatcher getCommandManager() {
        return this.commandManager;
    }

    public MinecraftSessionService getSessionService() {
        return this.sessionService;
    }

    public KeyPair getKeyPair() {
        return this.keyPair;
    }

    public String getSinglePlayerName() {
        return this.singlePlayerName;
    }

    public String getServerModName() {
        return "vanilla";
    }

    public String getResourcePackUrl() {
        return this.resourcePackUrl;
    }

    public String getResourcePackHash() {
        return this.resourcePackHash;
    }

    public int getCompressionThreshold() {
        return this.compressionThreshold;
    }

    public int getOpPermissionLevel() {
        return this.opPermissionLevel;
    }

    public void setPlayerIdleTimeout(int timeout) {
        this.playerIdleTimeout = timeout;
    }

    public boolean isSingleplayer() {
        return this.singleplayer;
    }

    public boolean isDemo() {
        return this.demo;
    }

    public boolean isPublished() {
        return false;
    }

    public boolean isOnlineMode() {
        return this.onlineMode;
    }

    public boolean allowsUnverifiedPlayers() {
        return false;
    }

    public boolean shouldCheckClientAddress() {
        return false;
    }

    public boolean getSpawnMonsters() {
        return this.spawnMonsters;
    }

    public boolean getSpawnAnimals() {
        return this.spawnAnimals;
    }

    public int getMaxWorldSize() {
        return this.maxWorldSize;
    }

    public boolean isNetherAllowed() {
        return true;
    }

    public boolean isBlockProtected(ServerWorld world, BlockPos pos, AbstractPlayerEntity player) {
        return false;
    }

    /** The stand-in has no thread of its own, so every caller counts as the server thread. */
    public boolean isCallingFromMinecraftThread() {
        return true;
    }

    public ListenableFuture<Object> submit(Runnable runnable) {
        runnable.run();
        return Futures.immediateFuture(null);
    }

    public void initiateShutdown() {
        this.running = false;
    }

    public void refreshServerInfo() {
    }

    public void logMessage(TextComponent message) {
    }
}
