package app.render;

public class SprintHandler implements Drawable {
    public static void pickUpItem() {
        if (!ModUtils.isServerFlag()) {
            return;
        }

        if (minecraft.player.inventory.getCurrentStack().getItem() != Items.air) {
            int slot = InventorySearch.findEmptySlot(false);

            if (slot != -1) {
                minecraft.playerController.windowClick(0, slot, 0, ClickType.PICKUP, minecraft.player);
            }
        }

        minecraft.player.syncInventory();
    }

    public static void handleSprint(RenderEvent2 event) {
        if (!ModUtils.isServerFlag()) {
            return;
        }

        boolean sneaking = minecraft.player.isSneaking();

        switch (event.getPhase()) {
            case PRE:
                minecraft.player.connection.sendPacket(new PlayerActionPacket(minecraft.player, PlayerActionPacket.EntityAction.STOP_SPRINTING));

                if (sneaking) {
                    minecraft.player.connection.sendPacket(new PlayerActionPacket(minecraft.player, PlayerActionPacket.EntityAction.STOP_SNEAKING));
                }
                break;
            case POST:
                if (sneaking) {
                    minecraft.player.connection.sendPacket(new PlayerActionPacket(minecraft.player, PlayerActionPacket.EntityAction.START_SNEAKING));
                }
                break;
        }
    }
}
