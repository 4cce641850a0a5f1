// Stand-in for the game's MobG (host class missing from the first commit).
package app.render;

public abstract class MobG extends MobEntity {
    public MobG(World world) {
        super(world);
    }
}
