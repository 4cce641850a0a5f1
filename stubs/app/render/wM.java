// Stand-in for the game's wM (host class missing from the first commit).
package app.render;

public abstract class wM extends Entity {
    public wM(World world) {
        super(world);
    }
}
