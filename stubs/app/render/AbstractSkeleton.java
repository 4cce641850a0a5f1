// Stand-in for the game's AbstractSkeleton (host class missing from the first commit).
package app.render;

public abstract class AbstractSkeleton extends HostileMob {
    public AbstractSkeleton(World world) {
        super(world);
    }
}
