// Stand-in for the game's BossPart (host class missing from the first commit).
package app.render;

public abstract class BossPart extends Entity {
    public BossPart(World world) {
        super(world);
    }
}
