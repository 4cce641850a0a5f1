package app.render;

import java.util.List;

import org.lwjgl.input.Mouse;

public class InventorySearch implements Drawable {
    public static int findItem(Item item, boolean excludeInvSlots) {
        for (int i = 0; i < (excludeInvSlots ? 9 : 45); i++) {
            if (minecraft.player.inventory.getStackInSlot(i).getItem() == item) {
                return i;
            }
        }

        return -1;
    }

    public static int findMatchingSlot(ItemStack other, Item item) {
        if (other != null) {
            for (int i = 0; i < 45; i++) {
                ItemStack s = minecraft.player.inventory.getStackInSlot(i);

                if (ItemStack.areStacksEqual(s, other) && s.getItem() == item) {
                    return i;
                }
            }

            return -1;
        }

        return -1;
    }

    public static boolean isHeldItem(Item item2) {
        return minecraft.player.inventory.getCurrentStack().getItem() == item2;
    }

    public static int findDamagedItem() {
        for (int i = 0; i < 45; i++) {
            if (minecraft.player.inventory.getStackInSlot(i).getItem() instanceof GoldenAppleItem itemAppleGold && !itemAppleGold.hasEffect(minecraft.player.inventory.getStackInSlot(i))) {
                return i;
            }
        }

        return -1;
    }

    public static int findIdleItem() {
        for (int i = 0; i < 45; i++) {
            if (minecraft.player.inventory.getStackInSlot(i).getItem() == Items.totemOfUndying) {
                if (!minecraft.player.inventory.getStackInSlot(i).isReserved() || AutoTotemModule.countTotems(false) <= 0) {
                    return i;
                }
            }
        }

        return -1;
    }

    public static int findBlockItem() {
        for (int i = 9; i < 36; i++) {
            if (minecraft.player.inventory.getStackInSlot(i).getItem() instanceof BlockItemTooltip) {
                return i;
            }
        }

        return -1;
    }

    public static int findEmptySlot(boolean hotbarOnly) {
        for (int i = (hotbarOnly ? 0 : 9); i < (hotbarOnly ? 9 : 45); i++) {
            if (minecraft.player.inventory.getStackInSlot(i).isEmpty()) {
                return i;
            }
        }

        return -1;
    }

    public static boolean hasBlockItem() {
        for (int i = 9; i < 36; i++) {
            if (minecraft.player.inventory.getStackInSlot(i).getItem() instanceof BlockItemTooltip) {
                return true;
            }
        }

        return false;
    }

    // -1: already held, -2: none found
    public static int findPreferredSlot() {
        for (ArmorItem armorItem : new ArmorItem[]{Items.armor1, Items.armor2, Items.armor3, Items.armor4, Items.armor5}) {
            if (minecraft.player.inventory.getCurrentStack().getItem() == armorItem) {
                return -1;
            }
            for (int i = 0; i < 45; i++) {
                if (minecraft.player.inventory.getStackInSlot(i).getItem() == armorItem) {
                    return i;
                }
            }
        }

        return -2;
    }

    public static boolean hasBlockInInventory() {
        for (ItemStack s : minecraft.player.inventory.mainInventory) {
            if (s.getItem() instanceof BlockItemTooltip) return true;
        }

        return false;
    }

    public static boolean hasBlockInContainer(ChestScreen inventoryEffectRenderer) {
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

        if (inventorySlot.getStack().getItem() == Items.air) {
            return false;
        }

        if (BaseScreen.isShiftKeyDown() && Mouse.isButtonDown(0)) {
            boolean dropScreen = minecraft.currentScreen instanceof InventoryDropScreen;
            return (inventorySlot.index >= 54 || hasBlockInInventory()) && (inventorySlot.index >= 36 || !dropScreen || InventorySearch.findItem(Items.air, true) != -1) && (inventorySlot.index <= 35 || !dropScreen || InventorySearch.hasBlockItem());
        }

        return false;
    }

    public static boolean isInHotbarRange(LivingEntity3 inventorySlot) {
        if (!(minecraft.currentScreen instanceof InventoryDropScreen) && minecraft.currentScreen instanceof BaseContainerScreen inventoryEffectRenderer) {
            return inventorySlot.index > inventoryEffectRenderer.container.getSlots().size() - 37;
        }

        return inventorySlot.index <= 45;
    }

    public static int findPlaceableSlot(boolean onlyHotbar) {
        Item offhand = minecraft.player.getOffHandItem().getItem();

        if (!minecraft.player.getOffHandItem().isReserved() && offhand instanceof FoodItem && !(offhand instanceof GoldenAppleItem) && !(offhand instanceof ChorusFruitItem))
            return 1;

        for (int i = 0; i < (onlyHotbar ? 9 : 45); i++) {
            if (!minecraft.player.inventory.getStackInSlot(i).isReserved()) {
                Item item = minecraft.player.inventory.getStackInSlot(i).getItem();
                if (!(item instanceof ChorusFruitItem) && !(item instanceof GoldenAppleItem) && item instanceof FoodItem)
                    return i;
            }
        }

        return -1;
    }

    public static int findSlotOfType(boolean onlyHotbar) {
        for (int i = 0; i < (onlyHotbar ? 9 : 36); i++) {
            if (minecraft.player.inventory.getStackInSlot(i).getItem() instanceof DiggerItem) {
                return i;
            }
        }

        return -1;
    }

    public static int findSwordSlot() {
        if (minecraft.player.getMainHandItem().getItem() instanceof ItemBlock) {
            return -2;
        }

        for (int i = 0; i < 9; i++) {
            if (minecraft.player.inventory.getStackInSlot(i).getItem() instanceof ItemBlock) {
                return i;
            }
        }

        return -1;
    }

    public static boolean isArmorEquipped(Item equippable) {
        for (EnumHand hand : EnumHand.values()) {
            if (minecraft.player.getItemInHand(hand).getItem() == equippable) return true;
        }
        return false;
    }

    public static boolean isEquipped(EquipmentSlot slot, Item equippable) {
        return minecraft.player.getEquipmentInSlot(slot).getItem() == equippable;
    }

    public static boolean hasPickableStack(List<LivingEntity3> list, boolean inventory) {
        boolean canPick = false;
        for (LivingEntity3 slot : list) {
            if (inventory && (slot.index < 9 || slot.index > 44))
                continue;
            if (slot.canTake()) {
                canPick = true;
                break;
            }
        }
        return canPick;
    }

    public static int findTotemSlot() {
        if (isEquipped(EquipmentSlot.CHEST, Items.elytra)) {
            return -2;
        }
        if (minecraft.currentScreen instanceof BaseContainerScreen && !(minecraft.currentScreen instanceof InventoryDropScreen) && !(minecraft.currentScreen instanceof Screen)) {
            return -1;
        }
        for (int i = 0; i < 45; i++) {
            ItemStack stack = minecraft.player.inventory.getStackInSlot(i);
            if (stack.getItem() != Items.elytra) continue;
            if (ItemDurableTool.isNotBroken(stack)) {
                // hotbar indices map to container slots 36-44
                return i < 9 ? i + 36 : i;
            }
        }
        return -1;
    }
}
