// Stand-in for the game's Spider (host class missing from the first commit).
package app.render;

public abstract class Spider extends HostileMob {
    public Spider(World world) {
        super(world);
    }
}
