package app.render;

@Module.ModuleInfo(
        name = "AutoTotem",
        displayName = "Auto Totem",
        description = "Берёт тотем во вторую руку",
        categoryType = ModuleCategory.COMBAT
)
public class AutoTotemModule extends Module {
    private final SliderProperty health = new SliderProperty("Здоровье", 6.0F, 1.0F, 20.0F, 0.5F);

    public AutoTotemModule() {
        this.addProperties(this.health);
    }

    /**
     * Totems in the inventory; reserved stacks count only when asked for.
     */
    public static int countTotems(boolean includeReserved) {
        int count = 0;
        for (int i = 0; i < 45; i++) {
            ItemStack stack = mc.player.inventory.getStackInSlot(i);
            if (stack.getItem() == Items.totemOfUndying && (includeReserved || !stack.isReserved())) {
                count += stack.getCount();
            }
        }
        return count;
    }

    @Override
    public void onEvent(Event event) {
        if (!(event instanceof WorldJoinEvent) || mc.player.getOffHandItem().getItem() == Items.totemOfUndying || mc.player.getHealth() > this.health.getValue()) {
            return;
        }

        // Picks the totem up and puts it into the offhand slot (45), then puts back what was there.
        int slot = InventorySearch.findIdleItem();
        if (slot != -1) {
            int windowSlot = slot < 9 ? slot + 36 : slot;
            mc.playerController.windowClick(0, windowSlot, 0, ClickType.PICKUP, mc.player);
            mc.playerController.windowClick(0, 45, 0, ClickType.PICKUP, mc.player);
            mc.playerController.windowClick(0, windowSlot, 0, ClickType.PICKUP, mc.player);
        }
    }
}
