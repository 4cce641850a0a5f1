// Stand-in for the game's EntityCat (host class missing from the first commit).
package app.render;

public abstract class EntityCat extends Tameable {
    public EntityCat(World world) {
        super(world);
    }

    public int getCatType() {
        return 0;
    }
}
