// Stand-in for the game's ScoreboardSaveData (host class missing from the first commit).
package app.render;

public class ScoreboardSaveData {
    private Scoreboard scoreboard;

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
