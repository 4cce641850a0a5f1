// Stand-in for the game's GhastEntity (host class missing from the first commit).
package app.render;

public abstract class GhastEntity extends FlyingMob {
    public GhastEntity(World world) {
        super(world);
    }

    public boolean isCharging() {
        return false;
    }
}
