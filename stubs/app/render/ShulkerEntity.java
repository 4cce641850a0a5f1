// Stand-in for the game's ShulkerEntity (host class missing from the first commit).
package app.render;

public abstract class ShulkerEntity extends MobEntity {
    public ShulkerEntity(World world) {
        super(world);
    }
}
