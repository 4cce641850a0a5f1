// Stand-in for the game's Fireball (host class missing from the first commit).
package app.render;

public abstract class Fireball extends AbstractFireball {
    public Fireball(World world) {
        super(world);
    }
}
