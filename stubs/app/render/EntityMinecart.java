// Stand-in for the game's EntityMinecart (host class missing from the first commit).
package app.render;

public abstract class EntityMinecart extends Entity {
    public EntityMinecart(World world) {
        super(world);
    }

    public static EntityMinecart create(World world, double x, double y, double z, Type type) {
        return null;
    }

    public enum Type {
        RIDEABLE
    }
}
