// Stand-in for the game's ScoreboardListener (host class missing from the first commit).
package app.render;

/** Ties scoreboard changes to the saved data that stores them. */
public class ScoreboardListener {
    private final ScoreboardSaveData data;

    public ScoreboardListener(ScoreboardSaveData data) {
        this.data = data;
    }
}
