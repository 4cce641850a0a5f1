// Stand-in for the game's ScorePlayerTeam (host class missing from the first commit).
package app.render;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ScorePlayerTeam {
    private String name;
    private String prefix = "";
    private final Set<String> members = new HashSet<>();
    private boolean allowFriendlyFire = true;
    private boolean seeFriendlyInvisibles = true;
    private CollisionRule collisionRule = CollisionRule.ALWAYS;
    private NameVisibility nameTagVisibility = NameVisibility.ALWAYS;

    public ScorePlayerTeam(String name) {
        this.name = name;
    }

    public static String formatPlayerName(ScorePlayerTeam team, String name) {
        return team == null ? name : team.getPrefix() + name;
    }

    public String getName() {
        return this.name;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public Collection<String> getMembers() {
        return this.members;
    }

    public boolean isSameTeam(ScorePlayerTeam other) {
        return this == other;
    }

    public boolean getAllowFriendlyFire() {
        return this.allowFriendlyFire;
    }

    public boolean canSeeFriendlyInvisibles() {
        return this.seeFriendlyInvisibles;
    }

    public CollisionRule getCollisionRule() {
        return this.collisionRule;
    }

    public NameVisibility getNameTagVisibility() {
        return this.nameTagVisibility;
    }

    public enum CollisionRule {
        ALWAYS,
        NEVER,
        HIDE_FOR_OTHER_TEAMS,
        HIDE_FOR_OWN_TEAM
    }

    public enum NameVisibility {
        ALWAYS,
        NEVER,
        HIDE_FOR_OTHER_TEAMS,
        HIDE_FOR_OWN_TEAM
    }
}
