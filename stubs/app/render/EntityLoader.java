// Stand-in for the game's EntityLoader (host class missing from the first commit).
package app.render;

public class EntityLoader {
    public static Entity load(CompoundTag tag, World world, boolean spawnPassengers) {
        return EntityTypeUtil.createFromTag(tag, world);
    }
}
