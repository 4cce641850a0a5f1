// Stand-in for the game's PotionType (host class missing from the first commit).
package app.render;

public class PotionType {
    public boolean hasInstantEffect() {
        return false;
    }
}
