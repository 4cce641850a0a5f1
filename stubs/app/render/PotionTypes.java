// Stand-in for the game's PotionTypes (host class missing from the first commit).
package app.render;

public class PotionTypes {
    public static final PotionType WATER = new PotionType();
}
