// Stand-in for the game's ScoreboardScore (host class missing from the first commit).
package app.render;

public class ScoreboardScore {
    private final ScoreObjective objective;
    private final String playerName;
    private int scorePoints;

    public ScoreboardScore(ScoreObjective objective, String playerName) {
        this.objective = objective;
        this.playerName = playerName;
    }

    public ScoreObjective getObjective() {
        return this.objective;
    }

    public String getPlayerName() {
        return this.playerName;
    }

    public int getScorePoints() {
        return this.scorePoints;
    }
}
