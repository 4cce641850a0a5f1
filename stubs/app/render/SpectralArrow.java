// Stand-in for the game's SpectralArrow (host class missing from the first commit).
package app.render;

public abstract class SpectralArrow extends AbstractArrow {
    public SpectralArrow(World world) {
        super(world);
    }
}
