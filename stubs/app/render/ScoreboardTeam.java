// Stand-in for the game's ScoreboardTeam (host class missing from the first commit).
package app.render;

public class ScoreboardTeam implements Packet {
    private final ScorePlayerTeam team;
    private final int mode;

    public ScoreboardTeam(ScorePlayerTeam team, int mode) {
        this.team = team;
        this.mode = mode;
    }

    public ScorePlayerTeam getTeam() {
        return this.team;
    }

    public void read(PacketBuffer buf) {
    }

    public void write(PacketBuffer buf) {
    }

    public void handle(PacketListener listener) {
        ((PacketVisitor) listener).handleTeams(this);
    }
}
