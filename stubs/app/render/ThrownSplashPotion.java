// Stand-in for the game's ThrownSplashPotion (host class missing from the first commit).
package app.render;

public abstract class ThrownSplashPotion extends AbstractArrow2 {
    public ThrownSplashPotion(World world) {
        super(world);
    }
}
