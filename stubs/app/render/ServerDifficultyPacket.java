// Stand-in for the game's ServerDifficultyPacket (host class missing from the first commit).
package app.render;

public class ServerDifficultyPacket implements Packet {
    private final Difficulty difficulty;
    private final boolean locked;

    public ServerDifficultyPacket(Difficulty difficulty, boolean locked) {
        this.difficulty = difficulty;
        this.locked = locked;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
    }
}
