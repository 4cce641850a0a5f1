// Stand-in for the game's SkeletonHorse (host class missing from the first commit).
package app.render;

public class SkeletonHorse extends AbstractHorse {
    private boolean trap;

    public SkeletonHorse(World world) {
        super(world);
    }

    public void setTrap(boolean trap) {
        this.trap = trap;
    }

    public void setAge(int age) {
        this.setGrowingAge(age);
    }
}
