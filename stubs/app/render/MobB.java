// Stand-in for the game's MobB (host class missing from the first commit).
package app.render;

public abstract class MobB extends MobEntity {
    public MobB(World world) {
        super(world);
    }
}
