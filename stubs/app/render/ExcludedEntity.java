// Stand-in for the game's ExcludedEntity (host class missing from the first commit).
package app.render;

public abstract class ExcludedEntity extends LivingEntity {
    public ExcludedEntity(World world) {
        super(world);
    }
}
