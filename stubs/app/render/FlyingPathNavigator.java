// Stand-in for the game's FlyingPathNavigator (host class missing from the first commit).
package app.render;

public class FlyingPathNavigator extends PathNavigator {
    public FlyingPathNavigator(MobEntity mob, World world) {
        super(mob, world);
    }
}
