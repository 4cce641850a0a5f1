// Stand-in for the game's player controller: slot clicks, held slot, attacks and block use of the local player.
package app.render;

public class PlayerController {
    private final Minecraft2 mc;
    private GameType currentGameType = GameType.SURVIVAL;
    private int currentPlayerItem;

    public PlayerController(Minecraft2 mc) {
        this.mc = mc;
    }

    public GameType getCurrentGameType() {
        return this.currentGameType;
    }

    public void setGameType(GameType type) {
        this.currentGameType = type;
    }

    public boolean isInCreativeMode() {
        return this.currentGameType == GameType.CREATIVE;
    }

    /** Clicks a slot of the player's open container; a cancelled click event leaves the stacks alone. */
    public ItemStack windowClick(int windowId, int slotId, int mouseButton, ClickType type, AbstractPlayerEntity player) {
        ComparatorLogic container = player.activeMovement != null ? player.activeMovement : player.normalMovement;
        LivingEntity3 slot = slotId >= 0 && slotId < container.inventorySlots.size() ? container.getSlot(slotId) : null;
        EntityEvent event = new EntityEvent(slot, type);
        EventDispatcher.post(event);
        if (event.isCancelled()) {
            return ItemStack.EMPTY;
        }
        return container.slotClick(slotId, mouseButton, type, player);
    }

    /** Selects a hotbar slot, or swaps a main inventory slot into the selected hotbar slot. */
    public void swapToSlot(int slot) {
        LocalPlayer player = this.mc.player;
        if (Inventory.isHotbar(slot)) {
            player.inventory.currentItem = slot;
        } else {
            this.windowClick(player.normalMovement.windowId, slot, player.inventory.currentItem, ClickType.SWAP, player);
        }
        this.syncCurrentPlayItem();
    }

    /** Sends the selected hotbar slot when it changed. */
    public void syncCurrentPlayItem() {
        int current = this.mc.player.inventory.currentItem;
        if (current != this.currentPlayerItem) {
            this.currentPlayerItem = current;
            this.mc.player.connection.sendPacket(new HeldItemPacket(current));
        }
    }

    public void attackEntity(AbstractPlayerEntity player, Entity target) {
        this.syncCurrentPlayItem();
        if (this.currentGameType != GameType.SPECTATOR) {
            player.attackTargetEntity(target);
            player.resetAttackCooldown();
        }
    }

    public ActionResult processRightClickBlock(LocalPlayer player, Viewer world, BlockPos pos, EnumFacing facing, Vec3d hitVec, Hand2 hand) {
        this.syncCurrentPlayItem();
        if (this.currentGameType == GameType.SPECTATOR) {
            return ActionResult.PASS;
        }
        ItemStack stack = player.getHeldItem(hand);
        return stack.onItemUse(player, world, pos, hand, facing, (float) (hitVec.x - pos.getX()), (float) (hitVec.y - pos.getY()), (float) (hitVec.z - pos.getZ()));
    }

    public void clickRecipe(int windowId, Recipe recipe, boolean makeAll) {
    }
}
