package app.render;

import java.util.List;

/**
 * Helps the grief joiner into the server named targetName: the hub's server menu is the item in
 * the first hotbar slot, and the menu's entries are found by name.
 */
public class AutoBuyer implements Drawable {
    public static String targetName;
    private static int pendingWindowId;
    private static int pendingSlot = -1;

    /**
     * Takes the menu item in hand; with sync set the server is told of the slot change.
     */
    public static void equipItem(boolean sync) {
        if (mc.player == null) {
            return;
        }
        mc.player.inventory.currentItem = 0;
        if (sync) {
            mc.playerController.syncCurrentPlayItem();
        }
    }

    /**
     * The first stack whose name contains the given one, ignoring case and colours; null when none.
     */
    public static ItemStack findByName(String name, List<ItemStack> entries) {
        String wanted = name.toLowerCase();
        for (ItemStack stack : entries) {
            if (ChatUtils.stripFormatting(stack.getDisplayName()).toLowerCase().contains(wanted)) {
                return stack;
            }
        }
        return null;
    }

    /**
     * On every world join while a server is wanted, the menu item is taken in hand again, and the
     * wanted entry of an open menu is clicked.
     */
    public static void tick() {
        if (targetName != null) {
            equipItem(true);
            if (pendingSlot >= 0 && mc.player.activeMovement != null && mc.player.activeMovement.windowId == pendingWindowId) {
                mc.playerController.windowClick(pendingWindowId, pendingSlot, 0, ClickType.PICKUP, mc.player);
            }
        }
        pendingSlot = -1;
    }

    /**
     * The server's menu: when a window's stacks arrive while a server is wanted, the entry named
     * after it is clicked once the window is shown.
     */
    public static void onEvent(Packet<?> packet) {
        if (targetName != null && packet instanceof WindowItemsPacket items && items.getWindowId() != 0) {
            ItemStack entry = findByName(targetName, items.getItems());
            pendingWindowId = items.getWindowId();
            pendingSlot = entry == null ? -1 : items.getItems().indexOf(entry);
        }
    }
}
