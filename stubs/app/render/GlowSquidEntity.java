// Stand-in for the game's GlowSquidEntity (host class missing from the first commit).
package app.render;

public abstract class GlowSquidEntity extends Squid {
    public GlowSquidEntity(World world) {
        super(world);
    }
}
