// Stand-in for the game's SkeletonEntity (host class missing from the first commit).
package app.render;

public class SkeletonEntity extends AbstractSkeleton {
    private LivingEntity summoner;

    public SkeletonEntity(World world) {
        super(world);
    }

    public void setSummoner(LivingEntity summoner) {
        this.summoner = summoner;
    }
}
