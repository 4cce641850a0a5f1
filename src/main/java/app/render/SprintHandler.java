package app.render;

public class SprintHandler implements Drawable {
    public static void pickUpItem() {
        if (!ModUtils.isServerFlag()) {
            return;
        }

        if (mc.player.inventory.getCurrentStack().getItem() != Items.AIR) {
            int slot = InventorySearch.findEmptySlot(false);

            if (slot != -1) {
                mc.playerController.windowClick(0, slot, 0, ClickType.PICKUP, mc.player);
            }
        }

        mc.player.syncInventory();
    }

    public static void handleSprint(RenderEvent2 event) {
        if (!ModUtils.isServerFlag()) {
            return;
        }

        boolean sneaking = mc.player.isSneaking();

        switch (event.getPhase()) {
            case PRE:
                mc.player.connection.sendPacket(new PlayerActionPacket(mc.player, PlayerActionPacket.EntityAction.STOP_SPRINTING));

                if (sneaking) {
                    mc.player.connection.sendPacket(new PlayerActionPacket(mc.player, PlayerActionPacket.EntityAction.STOP_SNEAKING));
                }
                break;
            case POST:
                if (sneaking) {
                    mc.player.connection.sendPacket(new PlayerActionPacket(mc.player, PlayerActionPacket.EntityAction.START_SNEAKING));
                }
                break;
        }
    }
}
