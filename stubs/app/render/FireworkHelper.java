// Stand-in for the game's firework charge tooltip helper (host class missing from the first commit).
package app.render;

import java.util.List;

public class FireworkHelper {
    public static void addExplosionInfo(CompoundTag explosion, List<String> tooltip) {
        tooltip.add(LanguageSetup.translate("item.fireworksCharge.type." + explosion.getByte("Type")).trim());
    }
}
