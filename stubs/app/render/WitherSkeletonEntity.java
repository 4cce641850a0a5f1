// Stand-in for the game's WitherSkeletonEntity (host class missing from the first commit).
package app.render;

public abstract class WitherSkeletonEntity extends AbstractSkeleton {
    public WitherSkeletonEntity(World world) {
        super(world);
    }
}
