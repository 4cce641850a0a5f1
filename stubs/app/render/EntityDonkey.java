// Stand-in for the game's EntityDonkey (host class missing from the first commit).
package app.render;

public abstract class EntityDonkey extends AbstractChestedHorse {
    public EntityDonkey(World world) {
        super(world);
    }
}
