// Stand-in for the game's ScoreObjective (host class missing from the first commit).
package app.render;

public class ScoreObjective {
    private String name;
    private String displayName;

    public String getName() {
        return this.name;
    }

    public String getDisplayName() {
        return this.displayName;
    }
}
