package app.render;

import java.util.List;

/**
 * Buys from the auction chest the first offer that matches an auto-buy entry: the same item, at
 * least the wanted amount, at no more than the entry's price. The offers arrive already filtered
 * to those the balance can pay.
 */
public class AuctionSniper implements Drawable {
    public static void onAuctionTick(List<ItemStack> items, StashScreen screen, String title, int windowId) {
        if (!title.contains("Аукцион")) {
            return;
        }

        for (ItemStack stack : items) {
            for (MapDataSource.MapData entry : MapDataSource.entries) {
                if (stack.getItem() == entry.getItem() && stack.getCount() >= entry.getQuantity() && stack.getTimestamp() <= entry.getPrice()) {
                    mc.playerController.windowClick(windowId, screen.findSlotIndexOf(stack), 0, ClickType.PICKUP, mc.player);
                    return;
                }
            }
        }
    }
}
