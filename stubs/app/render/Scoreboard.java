// Stand-in for the game's Scoreboard (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Scoreboard {
    private final Map<String, ScoreObjective> objectives = new HashMap<>();
    private final ScoreObjective[] displaySlots = new ScoreObjective[19];
    private final Map<String, ScorePlayerTeam> teams = new HashMap<>();
    private final Map<String, ScorePlayerTeam> teamsByPlayer = new HashMap<>();
    private final Map<String, Map<ScoreObjective, ScoreboardScore>> scores = new HashMap<>();

    public ScoreObjective getObjective(String name) {
        return this.objectives.get(name);
    }

    public ScoreObjective getObjectiveInDisplaySlot(int slot) {
        return this.displaySlots[slot];
    }

    public Collection<ScorePlayerTeam> getTeams() {
        return this.teams.values();
    }

    public void addTeam(ScorePlayerTeam team) {
        this.teams.put(team.getName(), team);
    }

    public void addPlayerToTeam(String playerName, ScorePlayerTeam team) {
        this.teamsByPlayer.put(playerName, team);
    }

    public ScorePlayerTeam getPlayersTeam(String playerName) {
        return this.teamsByPlayer.get(playerName);
    }

    public PlayerEntry findByName(String name) {
        return null;
    }

    public boolean hasScore(String playerName, ScoreObjective objective) {
        Map<ScoreObjective, ScoreboardScore> playerScores = this.scores.get(playerName);
        return playerScores != null && playerScores.containsKey(objective);
    }

    public ScoreboardScore getOrCreateScore(String playerName, ScoreObjective objective) {
        return this.scores.computeIfAbsent(playerName, k -> new HashMap<>()).computeIfAbsent(objective, k -> new ScoreboardScore(objective, playerName));
    }

    public Collection<ScoreboardScore> getScores() {
        List<ScoreboardScore> all = new ArrayList<>();
        for (Map<ScoreObjective, ScoreboardScore> playerScores : this.scores.values()) {
            all.addAll(playerScores.values());
        }
        return all;
    }

    public List<Packet<?>> getScorePackets(ScoreObjective objective) {
        return new ArrayList<>();
    }
}
