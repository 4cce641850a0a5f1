package app.render;

import ru.ntfhack.obfuscator.annotations.FlowObfuscation;

@Module.ModuleInfo(
        name = "ElytraFix",
        displayName = "Elytra Fix",
        description = "Автоматически надевает нагрудник вместо элитр",
        categoryType = ModuleCategory.UTIL
)
public class ElytraFix
        extends Module {
    public final BooleanProperty elytra = new BooleanProperty("Элитру", true);
    public final BooleanProperty chestplate = new BooleanProperty("Нагрудник", true);
    public final BooleanProperty shar = new BooleanProperty("Шар", false);
    private long lastFixTime;

    public ElytraFix() {
        GroupProperty group = new GroupProperty("Не выкидывать", new Property2[]{this.elytra, this.chestplate, this.shar});
        this.addProperties(group);
    }

    private void fixSlots() {
        if (mc.currentScreen instanceof StashScreen || mc.currentScreen instanceof Screen || mc.currentScreen instanceof MultiplayerScreen) return;
        ItemStack itemStack = mc.player.inventory.getCurrentStack();
        int emptySlot = InventorySearch.findEmptySlot();
        boolean hasEmptySlot = InventorySearch.hasEmptySlot();
        if (this.elytra.getValue() && InventorySearch.findItem(Items.ELYTRA, false) == -1 && hasEmptySlot && itemStack.getItem() == Items.ELYTRA) {
            mc.playerController.windowClick(0, emptySlot, 1, ClickType.PICKUP, mc.player);
        }
        if (this.chestplate.getValue() && InventorySearch.findChestplateSlot() == -1 && hasEmptySlot && itemStack.getItem() == Items.CHESTPLATE) {
            mc.playerController.windowClick(0, emptySlot, 1, ClickType.PICKUP, mc.player);
        }
        if (this.shar.getValue() && InventorySearch.findItem(Items.BALL, false) == -1 && hasEmptySlot && itemStack.getItem() == Items.BALL) {
            mc.playerController.windowClick(0, emptySlot, 1, ClickType.PICKUP, mc.player);
        }
    }

    private void swapToChestplate() {
        if (mc.player.inventory.getArmorStack(2).getItem() != Items.ELYTRA) return;
        int preferred = InventorySearch.findChestplateSlot();
        if (preferred == -1) {
            mc.playerController.windowClick(0, 6, 1, ClickType.PICKUP, mc.player);
            return;
        }
        if (preferred == -2) return;
        // hotbar slots are 36-44 in the player container
        int chestplateSlot = preferred < 9 ? preferred + 36 : preferred;
        mc.playerController.windowClick(0, chestplateSlot, 1, ClickType.PICKUP, mc.player);
        mc.playerController.windowClick(0, 6, 1, ClickType.PICKUP, mc.player);
        mc.playerController.windowClick(0, chestplateSlot, 1, ClickType.PICKUP, mc.player);
    }

    @Override
    @FlowObfuscation(type = FlowObfuscation.Type.LIGHT)
    public void onEvent(Event event) {
        ModuleManager moduleManager = Client.instance.moduleManager;
        if (event instanceof EntityEvent clickEvent) {
            ElytraFix elytraFix = moduleManager.elytraFix;
            if (elytraFix.isEnabled()) {
                LivingEntity3 slot = clickEvent.getEntity();
                ClickType action = clickEvent.getSource();
                if (slot == null || action == ClickType.SWAP || action == ClickType.QUICK_MOVE) return;
                Item item = slot.getStack().getItem();
                if (elytraFix.elytra.getValue() && item == Items.ELYTRA) {
                    ElytraFix.cancelClick(clickEvent);
                }
                if (elytraFix.chestplate.getValue() && item == Items.CHESTPLATE) {
                    ElytraFix.cancelClick(clickEvent);
                }
                if (elytraFix.shar.getValue() && item == Items.BALL) {
                    ElytraFix.cancelClick(clickEvent);
                }
            }
        }
        if (event instanceof UpdateEvent) {
            FlightModule flightModule = moduleManager.flightModule;
            if (moduleManager.elytraFlight.isEnabled() || flightModule.isEnabled() && flightModule.modeSetting.value.equals("Really World Elytra")) {
                return;
            }
            this.fixSlots();
            if (!ElytraSwap.elytraEquipped && System.currentTimeMillis() > this.lastFixTime) {
                this.swapToChestplate();
                this.lastFixTime = System.currentTimeMillis() + 150L;
            }
        }
        if (event instanceof PacketEvent packetEvent) {
            if (packetEvent.getDirection() != PacketEvent.PacketDirection.SEND) return;
            if (!(packetEvent.getPacket() instanceof CloseWindowPacket)) return;
            Item item = mc.player.inventory.getCurrentStack().getItem();
            if (!(item == Items.ELYTRA && this.elytra.getValue() || item == Items.CHESTPLATE && this.chestplate.getValue() || item == Items.BALL && this.shar.getValue())) return;
            event.cancel();
            this.fixSlots();
        }
    }

    private static void cancelClick(EntityEvent clickEvent) {
        clickEvent.cancel();
        BaseContainerScreen.isThrowing = false;
    }
}
