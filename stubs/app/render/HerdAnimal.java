// Stand-in for the game's HerdAnimal (host class missing from the first commit).
package app.render;

public abstract class HerdAnimal extends AgeableMob {
    private boolean following;

    public HerdAnimal(World world) {
        super(world);
    }

    public boolean isFollowing() {
        return this.following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
