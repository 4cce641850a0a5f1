// Stand-in for the game's VindicatorEntity (host class missing from the first commit).
package app.render;

public abstract class VindicatorEntity extends HostileMob {
    public VindicatorEntity(World world) {
        super(world);
    }
}
