// Stand-in for the game's MobA (host class missing from the first commit).
package app.render;

public abstract class MobA extends MobEntity {
    public MobA(World world) {
        super(world);
    }
}
