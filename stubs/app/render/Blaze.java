// Stand-in for the game's Blaze (host class missing from the first commit).
package app.render;

public abstract class Blaze extends HostileMob {
    public Blaze(World world) {
        super(world);
    }
}
