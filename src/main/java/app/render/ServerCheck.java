package app.render;

/**
 * A check fed with the scoreboard team packets the server sends.
 */
public interface ServerCheck {
    void recordEntity(ScoreboardTeam team);
}
