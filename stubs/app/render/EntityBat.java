// Stand-in for the game's EntityBat (host class missing from the first commit).
package app.render;

public abstract class EntityBat extends MobEntity {
    public EntityBat(World world) {
        super(world);
    }

    public boolean isBatHanging() {
        return false;
    }
}
