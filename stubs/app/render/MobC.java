// Stand-in for the game's MobC (host class missing from the first commit).
package app.render;

public abstract class MobC extends MobEntity {
    public MobC(World world) {
        super(world);
    }
}
