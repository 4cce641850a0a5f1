// Stand-in for the game's TippedArrow (host class missing from the first commit).
package app.render;

public abstract class TippedArrow extends AbstractArrow {
    public TippedArrow(World world) {
        super(world);
    }
}
