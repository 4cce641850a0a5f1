// Stand-in for the game's MovementPacket, the server's respawn of the player into a world (host class missing from the first commit).
package app.render;

public class MovementPacket implements Packet {
    private final int dimension;
    private final Difficulty difficulty;
    private final boolean hardcore;
    private final GameType gameType;

    public MovementPacket(int dimension, Difficulty difficulty, boolean hardcore, GameType gameType) {
        this.dimension = dimension;
        this.difficulty = difficulty;
        this.hardcore = hardcore;
        this.gameType = gameType;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
        ((PacketVisitor) listener).handleRespawn(this);
    }
}
