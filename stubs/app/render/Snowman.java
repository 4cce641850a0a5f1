// Stand-in for the game's Snowman (host class missing from the first commit).
package app.render;

public class Snowman extends Creature {
    public Snowman(World world) {
        super(world);
    }

    public boolean hasPumpkin() {
        return true;
    }
}
