// Stand-in for the game's MobD (host class missing from the first commit).
package app.render;

public abstract class MobD extends MobEntity {
    public MobD(World world) {
        super(world);
    }
}
