// Stand-in for the game's ZombieHorseEntity (host class missing from the first commit).
package app.render;

public abstract class ZombieHorseEntity extends AbstractHorse {
    public ZombieHorseEntity(World world) {
        super(world);
    }
}
