// Stand-in for the game's VillageSiege, the night-time siege of a village by zombies (host class missing from the first commit).
package app.render;

public class VillageSiege {
    private final World world;

    public VillageSiege(World world) {
        this.world = world;
    }

    public void tick() {
    }
}
