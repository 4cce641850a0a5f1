// Stand-in for the game's Scoreboard2 (host class missing from the first commit).
package app.render;

/** Command result stats of an entity or a sign. */
public class Scoreboard2 {
    public void readFromNbt(CompoundTag compound) {
    }

    public void writeToNbt(CompoundTag compound) {
    }

    public void setCommandStat(MinecraftServer server, CommandSource source, ScoreCriteria type, int amount) {
    }

    public void copyFrom(Scoreboard2 other) {
    }

    public enum ScoreCriteria {
        SUCCESS_COUNT,
        AFFECTED_BLOCKS,
        AFFECTED_ENTITIES,
        AFFECTED_ITEMS,
        QUERY_RESULT
    }
}
