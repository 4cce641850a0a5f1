// Stand-in for the game's MobH (host class missing from the first commit).
package app.render;

public abstract class MobH extends MobEntity {
    public MobH(World world) {
        super(world);
    }
}
