// Stand-in for the game's mooshroom entity (host class missing from the first commit).
package app.render;

public abstract class EntityMule extends Cow {
    public EntityMule(World world) {
        super(world);
    }
}
