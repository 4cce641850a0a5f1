package app.render;

@Module.ModuleInfo(
        name = "ElytraSwap",
        displayName = "Elytra Swap",
        description = "Автоматически одевает элитру с фейерверками нажатием на кнопку",
        categoryType = ModuleCategory.UTIL
)
public class ElytraSwap extends Module {

    private final IntProperty keyBind = new IntProperty("Клавиша", 35);

    private boolean swapping;
    private int savedSlot;
    public static boolean elytraEquipped;

    public ElytraSwap() {
        addProperties(keyBind);
    }

    private int findFireworkSlot() {
        for (int i = 0; i < 9; ++i) {
            if (!(mc.player.inventory.getStackInSlot(i).getItem() instanceof ItemFirework)) continue;
            return i;
        }
        return -1;
    }

    private int findChestplateSlot() {
        for (int i = 0; i < 36; ++i) {
            if (mc.player.inventory.getStackInSlot(i).getItem() != Items.CHESTPLATE) continue;
            // hotbar slots are 36-44 in the player container
            if (i < 9) {
                i += 36;
            }
            return i;
        }
        return -1;
    }

    private int findElytraSlot() {
        for (int i = 0; i < 36; ++i) {
            if (mc.player.inventory.getStackInSlot(i).getItem() != Items.ELYTRA) continue;
            if (i < 9) {
                i += 36;
            }
            return i;
        }
        return -1;
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof ModuleToggleEvent toggle && toggle.getModule() == this) elytraEquipped = false;

        if (event instanceof ValueEvent ve) {
            if (Client.instance.moduleManager.flightModule.isEnabled()) return;
            ItemStack chestStack = mc.player.getItemBySlot(EquipmentSlot.CHEST);
            int chestplateSlot = findChestplateSlot();
            int elytraSlot = findElytraSlot();

            boolean noScreen = mc.currentScreen == null;
            if (!noScreen && mc.playerController.getCurrentGameType().isCreative()) {
                if (noScreen && ve.getValue() == keyBind.getValue()) {
                    if ((chestStack.getItem() == Items.CHESTPLATE || chestStack.getItem() == Items.ALT_CHESTPLATE) && chestStack.getItem() != Items.ELYTRA && !swapping) {
                        swapping = true;

                        if (mc.player.inventory.getCurrentStack().getItem() == Items.ELYTRA) {
                            mc.playerController.windowClick(0, 6, 0, ClickType.PICKUP, mc.player);
                        } else {
                            if (elytraSlot != -1) {
                                mc.playerController.windowClick(0, elytraSlot, 0, ClickType.PICKUP, mc.player);
                                mc.playerController.windowClick(0, 6, 0, ClickType.PICKUP, mc.player);
                                mc.playerController.windowClick(0, elytraSlot, 0, ClickType.PICKUP, mc.player);
                            }
                        }

                        if (findFireworkSlot() != -1 && findFireworkSlot() < 9 && findFireworkSlot() > 0) {
                            savedSlot = mc.player.inventory.currentItem;
                            mc.player.inventory.currentItem = findFireworkSlot();
                        }
                    } else if (chestStack.getItem() == Items.ELYTRA && chestStack.getItem() != Items.CHESTPLATE && !swapping) {
                        swapping = true;

                        if (chestplateSlot != -1) {
                            mc.playerController.windowClick(0, chestplateSlot, 0, ClickType.PICKUP, mc.player);
                            mc.playerController.windowClick(0, 6, 0, ClickType.PICKUP, mc.player);
                            mc.playerController.windowClick(0, chestplateSlot, 0, ClickType.PICKUP, mc.player);
                        }

                        mc.player.inventory.currentItem = savedSlot;
                    }
                }
            } else if (noScreen && ve.getValue() == keyBind.getValue()) {
                if ((chestStack.getItem() == Items.CHESTPLATE || chestStack.getItem() == Items.ALT_CHESTPLATE) && chestStack.getItem() != Items.ELYTRA && !swapping) {
                    swapping = true;
                    elytraEquipped = true;

                    if (mc.player.inventory.getCurrentStack().getItem() == Items.ELYTRA) {
                        mc.playerController.windowClick(0, 6, 0, ClickType.PICKUP, mc.player);
                    } else {
                        if (elytraSlot != -1) {
                            mc.playerController.windowClick(0, elytraSlot, 0, ClickType.PICKUP, mc.player);
                            mc.playerController.windowClick(0, 6, 0, ClickType.PICKUP, mc.player);
                            mc.playerController.windowClick(0, elytraSlot, 0, ClickType.PICKUP, mc.player);
                        }
                    }

                    if (findFireworkSlot() != -1 && findFireworkSlot() < 9 && findFireworkSlot() > 0) {
                        savedSlot = mc.player.inventory.currentItem;
                        mc.player.inventory.currentItem = findFireworkSlot();
                    }
                } else if (chestStack.getItem() == Items.ELYTRA && chestStack.getItem() != Items.CHESTPLATE && !swapping) {
                    swapping = true;
                    elytraEquipped = false;

                    if (chestplateSlot != -1) {
                        mc.playerController.windowClick(0, chestplateSlot, 0, ClickType.PICKUP, mc.player);
                        mc.playerController.windowClick(0, 6, 0, ClickType.PICKUP, mc.player);
                        mc.playerController.windowClick(0, chestplateSlot, 0, ClickType.PICKUP, mc.player);
                    }

                    mc.player.inventory.currentItem = savedSlot;
                }

                swapping = false;
            }
        }
    }
}
