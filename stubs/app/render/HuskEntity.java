// Stand-in for the game's HuskEntity (host class missing from the first commit).
package app.render;

public abstract class HuskEntity extends ZombieEntity {
    public HuskEntity(World world) {
        super(world);
    }
}
