// Stand-in for the game's MobI (host class missing from the first commit).
package app.render;

public abstract class MobI extends MobEntity {
    public MobI(World world) {
        super(world);
    }
}
