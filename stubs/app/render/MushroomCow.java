// Stand-in for the game's donkey entity (host class missing from the first commit).
package app.render;

public abstract class MushroomCow extends AbstractChestedHorse {
    public MushroomCow(World world) {
        super(world);
    }
}
