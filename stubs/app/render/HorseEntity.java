// Stand-in for the game's HorseEntity (host class missing from the first commit).
package app.render;

public abstract class HorseEntity extends AbstractHorse {
    public HorseEntity(World world) {
        super(world);
    }
}
