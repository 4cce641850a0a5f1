// Stand-in for the game's MushroomCow (host class missing from the first commit).
package app.render;

public abstract class MushroomCow extends AbstractChestedHorse {
    public MushroomCow(World world) {
        super(world);
    }
}
