// Stand-in for the game's CommandSender (host class missing from the first commit).
package app.render;

public interface CommandSender {
    String getName();

    void sendMessage(TextComponent message);

    boolean hasPermission(int level, String command);

    World getWorld();

    MinecraftServer getServer();

    default TextComponent getMessageStyle() {
        return new ChatMessage2(this.getName());
    }

    default BlockPos getLocationData() {
        return BlockPos.ORIGIN;
    }

    default Vec3d getLocation() {
        return Vec3d.ZERO;
    }

    default Entity getEntity() {
        return null;
    }

    default boolean isOutputEnabled() {
        return false;
    }

    default boolean isAvailable() {
        return false;
    }

    default void setStat(Scoreboard2.ScoreCriteria type, int amount) {
    }
}
