// Stand-in for the game's TntMinecart (host class missing from the first commit).
package app.render;

public abstract class TntMinecart extends EntityMinecart {
    public TntMinecart(World world) {
        super(world);
    }
}
