// Stand-in for the game's MobF (host class missing from the first commit).
package app.render;

public abstract class MobF extends MobEntity {
    public MobF(World world) {
        super(world);
    }
}
