// Stand-in for the game's SilverfishEntity (host class missing from the first commit).
package app.render;

public abstract class SilverfishEntity extends HostileMob {
    public SilverfishEntity(World world) {
        super(world);
    }
}
