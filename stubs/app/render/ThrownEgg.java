// Stand-in for the game's ThrownEgg (host class missing from the first commit).
package app.render;

public abstract class ThrownEgg extends AbstractArrow2 {
    public ThrownEgg(World world) {
        super(world);
    }
}
