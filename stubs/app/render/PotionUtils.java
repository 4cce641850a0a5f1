// Stand-in for the game's PotionUtils (host class missing from the first commit).
package app.render;

import java.util.ArrayList;
import java.util.List;

public class PotionUtils {
    public static List<PotionEffect> getEffectsFromStack(ItemStack stack) {
        return new ArrayList<>();
    }

    public static PotionType getPotionFromItem(ItemStack stack) {
        return PotionTypes.WATER;
    }

    public static int getColorFromItem(ItemStack stack) {
        return 0;
    }
}
