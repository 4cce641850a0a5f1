// Stand-in for the game's PlayerInteractionManager (host class missing from the first commit).
package app.render;

public class PlayerInteractionManager {
    public World world;
    private GameType gameType = GameType.NOT_SET;

    public PlayerInteractionManager(World world) {
        this.world = world;
    }

    public void setWorld(ServerWorld world) {
        this.world = world;
    }

    public GameType getGameType() {
        return this.gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public void initializeGameType(GameType gameType) {
        if (this.gameType == GameType.NOT_SET) {
            this.gameType = gameType;
        }
    }

    public boolean isCreativeMode() {
        return this.gameType.isCreative();
    }
}
