// Stand-in for the game's AbstractChestedHorse (host class missing from the first commit).
package app.render;

public abstract class AbstractChestedHorse extends AbstractHorse {
    public AbstractChestedHorse(World world) {
        super(world);
    }

    public boolean isChested() {
        return false;
    }
}
