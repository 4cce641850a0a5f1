// Stand-in for the game's PrimedTnt (host class missing from the first commit).
package app.render;

public abstract class PrimedTnt extends Entity {
    public PrimedTnt(World world) {
        super(world);
    }
}
