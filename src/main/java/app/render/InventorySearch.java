/*
 * Static helpers scan the local player's inventory through the shared mc.player reference and
 * return a slot index, or a negative value when nothing matches. Each index scan walks upward and
 * stops at the first hit, so the lowest matching index wins. The usual ranges are 0-44, 0-8 or
 * 9-35. Other predicates combine these scans with the open screen and mouse state to decide how a
 * clicked slot is treated. The class holds no fields, so every result reflects the inventory at
 * the moment of the call.
 */
package app.render;

import java.util.List;

import org.lwjgl.input.Mouse;

public class InventorySearch implements Drawable {
    public static int findItem(Item item, boolean excludeInvSlots) {
        // The bound is 9 when excludeInvSlots is true and 45 otherwise. The method returns the
        // lowest matching index, or -1 when there is none.
        for (int i = 0; i < (excludeInvSlots ? 9 : 45); i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() == item) {
                return i;
            }
        }

        return -1;
    }

    public static int findMatchingSlot(ItemStack other, Item item) {
        // A null other returns -1 without scanning. Otherwise a slot matches only when its stack
        // equals other under areItemStacksEqual and also holds item.
        if (other != null) {
            for (int i = 0; i < 45; i++) {
                ItemStack s = mc.player.inventory.getStackInSlot(i);

                if (ItemStack.areItemStacksEqual(s, other) && s.getItem() == item) {
                    return i;
                }
            }

            return -1;
        }

        return -1;
    }

    public static boolean isHeldItem(Item item2) {
        return mc.player.inventory.getCurrentStack().getItem() == item2;
    }

    public static int findDamagedItem() {
        for (int i = 0; i < 45; i++) {
            // This matches the first GoldenAppleItem stack for which hasEffect reports false.
            if (mc.player.inventory.getStackInSlot(i).getItem() instanceof GoldenAppleItem itemAppleGold && !itemAppleGold.hasEffect(mc.player.inventory.getStackInSlot(i))) {
                return i;
            }
        }

        return -1;
    }

    public static int findIdleItem() {
        for (int i = 0; i < 45; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() == Items.totemOfUndying) {
                // A reserved totem is skipped while countTotems(false) is above zero. It is
                // returned only when that count is zero or less.
                if (!mc.player.inventory.getStackInSlot(i).isReserved() || AutoTotemModule.countTotems(false) <= 0) {
                    return i;
                }
            }
        }

        return -1;
    }

    public static int findBlockItem() {
        for (int i = 9; i < 36; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() instanceof BlockItemTooltip) {
                return i;
            }
        }

        return -1;
    }

    public static int findEmptySlot(boolean hotbarOnly) {
        // With hotbarOnly true this scans 0-8, and with it false it scans 9-35. The no-argument
        // overload passes false, so hasEmptySlot never looks at indices 0-8.
        for (int i = (hotbarOnly ? 0 : 9); i < (hotbarOnly ? 9 : 36); i++) {
            if (mc.player.inventory.getStackInSlot(i).isEmpty()) {
                return i;
            }
        }

        return -1;
    }

    public static int findEmptySlot() {
        return findEmptySlot(false);
    }

    public static boolean hasEmptySlot() {
        return findEmptySlot() != -1;
    }

    public static boolean hasBlockItem() {
        for (int i = 9; i < 36; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() instanceof BlockItemTooltip) {
                return true;
            }
        }

        return false;
    }

    // -1: already held, -2: none found
    public static int findChestplateSlot() {
        // The items are tried in array order, and each one is compared with the held stack before
        // the inventory is searched for it. For example, if armor2 is held and armor1 sits at
        // index 20, the result is 20, not -1.
        for (ArmorItem armorItem : new ArmorItem[]{Items.armor1, Items.armor2, Items.armor3, Items.armor4, Items.armor5}) {
            if (mc.player.inventory.getCurrentStack().getItem() == armorItem) {
                return -1;
            }
            for (int i = 0; i < 45; i++) {
                if (mc.player.inventory.getStackInSlot(i).getItem() == armorItem) {
                    return i;
                }
            }
        }

        return -2;
    }

    public static boolean hasBlockInInventory() {
        // This iterates mainInventory directly rather than by index, unlike the scans above.
        for (ItemStack s : mc.player.inventory.mainInventory) {
            if (s.getItem() instanceof BlockItemTooltip) return true;
        }

        return false;
    }

    public static boolean hasBlockInContainer(StashScreen inventoryEffectRenderer) {
        // Only the first getSizeInventory() container slots are checked, which are the chest's own
        // slots.
        for (int i = 0; i < inventoryEffectRenderer.getChestInventory().getSizeInventory(); i++) {
            if (inventoryEffectRenderer.container.getSlot(i).getStack().getItem() instanceof BlockItemTooltip)
                return true;
        }

        return false;
    }

    public static boolean shouldShiftClick(boolean enabled, LivingEntity3 inventorySlot) {
        if (!enabled) {
            return false;
        }

        if (inventorySlot.getStack().getItem() == Items.AIR) {
            return false;
        }

        if (BaseScreen.isShiftKeyDown() && Mouse.isButtonDown(0)) {
            boolean dropScreen = mc.currentScreen instanceof InventoryDropScreen;
            // Three conditions must all hold. Slot 54 or higher always passes the first; lower
            // slots pass only if mainInventory holds a block. On InventoryDropScreen, slots 0-35
            // also need findItem(AIR, true) to find a match in indices 0-8, and slots 36 and up
            // need a block in indices 9-35. For example, on that screen slot 40 with no block in
            // 9-35 gives false.
            return (inventorySlot.slotNumber >= 54 || hasBlockInInventory()) && (inventorySlot.slotNumber >= 36 || !dropScreen || InventorySearch.findItem(Items.AIR, true) != -1) && (inventorySlot.slotNumber <= 35 || !dropScreen || InventorySearch.hasBlockItem());
        }

        return false;
    }

    public static boolean isInHotbarRange(LivingEntity3 inventorySlot) {
        if (!(mc.currentScreen instanceof InventoryDropScreen) && mc.currentScreen instanceof BaseContainerScreen inventoryEffectRenderer) {
            // The limit is size - 37, so only the last 36 slots count. For example, with 90 slots
            // the slot numbers 54-89 pass.
            return inventorySlot.slotNumber > inventoryEffectRenderer.container.inventorySlots.size() - 37;
        }

        // With any other screen, every slot number up to 45 counts.
        return inventorySlot.slotNumber <= 45;
    }

    public static int findPlaceableSlot(boolean onlyHotbar) {
        Item offhand = mc.player.getOffHandItem().getItem();

        // The unreserved offhand slot, reported as index 40, wins over every inventory slot. It
        // must hold food that is neither a golden apple nor chorus fruit.
        if (!mc.player.getOffHandItem().isReserved() && offhand instanceof FoodItem && !(offhand instanceof GoldenAppleItem) && !(offhand instanceof ChorusFruitItem))
            return 40;

        for (int i = 0; i < (onlyHotbar ? 9 : 45); i++) {
            if (!mc.player.inventory.getStackInSlot(i).isReserved()) {
                Item item = mc.player.inventory.getStackInSlot(i).getItem();
                if (!(item instanceof ChorusFruitItem) && !(item instanceof GoldenAppleItem) && item instanceof FoodItem)
                    return i;
            }
        }

        return -1;
    }

    public static int findSlotOfType(boolean onlyHotbar) {
        for (int i = 0; i < (onlyHotbar ? 9 : 36); i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() instanceof DiggerItem) {
                return i;
            }
        }

        return -1;
    }

    public static int findSwordSlot() {
        // The method returns -2 when the main hand already holds a BlockItemTooltip. Otherwise it
        // returns the first such item in the hotbar, or -1.
        if (mc.player.getMainHandItem().getItem() instanceof BlockItemTooltip) {
            return -2;
        }

        for (int i = 0; i < 9; i++) {
            if (mc.player.inventory.getStackInSlot(i).getItem() instanceof BlockItemTooltip) {
                return i;
            }
        }

        return -1;
    }

    public static boolean isArmorEquipped(Item equippable) {
        // Every Hand2 value is checked, so a match in any hand returns true.
        for (Hand2 hand : Hand2.values()) {
            if (mc.player.getHeldItem(hand).getItem() == equippable) return true;
        }
        return false;
    }

    public static boolean isEquipped(EquipmentSlot slot, Item equippable) {
        return mc.player.getItemBySlot(slot).getItem() == equippable;
    }

    public static boolean hasPickableStack(List<LivingEntity3> list, boolean inventory) {
        boolean canPick = false;
        for (LivingEntity3 slot : list) {
            // With inventory true, only slot numbers 9-44 are considered. The loop stops at the
            // first slot whose canTake is true.
            if (inventory && (slot.slotNumber < 9 || slot.slotNumber > 44))
                continue;
            if (slot.canTake()) {
                canPick = true;
                break;
            }
        }
        return canPick;
    }

    public static int findUnbrokenElytraSlot() {
        // The method returns -2 when an elytra is already in the chest equipment slot.
        if (isEquipped(EquipmentSlot.CHEST, Items.ELYTRA)) {
            return -2;
        }
        // While a container screen is open that is neither an InventoryDropScreen nor a Screen,
        // the method returns -1 without searching.
        if (mc.currentScreen instanceof BaseContainerScreen && !(mc.currentScreen instanceof InventoryDropScreen) && !(mc.currentScreen instanceof Screen)) {
            return -1;
        }
        for (int i = 0; i < 45; i++) {
            ItemStack stack = mc.player.inventory.getStackInSlot(i);
            if (stack.getItem() != Items.ELYTRA) continue;
            // Broken elytras are skipped, and the first unbroken one wins. For example, an
            // unbroken elytra at index 3 gives 39.
            if (ItemDurableTool.isNotBroken(stack)) {
                // hotbar indices map to container slots 36-44
                return i < 9 ? i + 36 : i;
            }
        }
        return -1;
    }
}
