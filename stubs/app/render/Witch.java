// Stand-in for the game's Witch (host class missing from the first commit).
package app.render;

public abstract class Witch extends HostileMob {
    public Witch(World world) {
        super(world);
    }
}
