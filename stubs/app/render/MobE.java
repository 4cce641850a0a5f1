// Stand-in for the game's MobE (host class missing from the first commit).
package app.render;

public abstract class MobE extends MobEntity {
    public MobE(World world) {
        super(world);
    }
}
