// Stand-in for the game's StrayEntity (host class missing from the first commit).
package app.render;

public abstract class StrayEntity extends AbstractSkeleton {
    public StrayEntity(World world) {
        super(world);
    }
}
