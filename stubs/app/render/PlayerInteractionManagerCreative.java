// Stand-in for the game's PlayerInteractionManagerCreative (host class missing from the first commit).
package app.render;

public class PlayerInteractionManagerCreative extends PlayerInteractionManager {
    public PlayerInteractionManagerCreative(World world) {
        super(world);
    }
}
