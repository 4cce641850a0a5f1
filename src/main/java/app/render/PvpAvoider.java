package app.render;

import java.util.List;

/**
 * Closes a chest that offers an item named in PvpDataSource.pvpNames.
 */
public class PvpAvoider implements Drawable {
    public static void avoidPvp(List<ItemStack> items, String title) {
        for (ItemStack stack : items) {
            String name = ChatUtils.stripFormatting(stack.getDisplayName()).toLowerCase();
            if (PvpDataSource.pvpNames.stream().anyMatch(pvpName -> name.contains(pvpName.toLowerCase()))) {
                mc.player.onRespawnRequest();
                return;
            }
        }
    }
}
