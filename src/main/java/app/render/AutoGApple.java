package app.render;

@Module.ModuleInfo(
        name = "AutoGApple",
        description = "Auto GApple",
        category = "Автоматически ест золотое яблоко",
        categoryType = ModuleCategory.COMBAT
)
public class AutoGApple extends Module {
    private final SliderProperty healthSetting = new SliderProperty("Здоровье", 15.0F, 5.0F, 20.0F, 0.5F);
    private boolean eating;

    public AutoGApple() {
        this.addProperties(healthSetting);
    }

    public boolean isEating() {
        return this.isEnabled() && this.eating;
    }

    @Override
    public void onEvent(Event input) {
        if (input instanceof ModuleToggleEvent moduleToggleEvent && moduleToggleEvent.getModule() == this) {
            this.eating = false;
            if (mc.gameSettings.keyBindUseItem.isKeyDown()) {
                mc.gameSettings.keyBindUseItem.setPressed(false);
            }
        }

        if (input instanceof WorldJoinEvent) {
            if (mc.player.getHealth() <= this.healthSetting.getValue()
                    && !mc.player.getCooldownTracker().hasCooldown(Items.GOLDEN_APPLE)
                    && InventorySearch.isArmorEquipped(Items.GOLDEN_APPLE)) {
                if (mc.currentScreen != null) {
                    mc.currentScreen.allowUserInput = true;
                }

                // holding the use key makes the player eat
                mc.gameSettings.keyBindUseItem.setPressed(true);
                this.eating = true;
            } else if (this.eating) {
                mc.gameSettings.keyBindUseItem.setPressed(false);
                this.eating = false;
            }
        }

        if (input instanceof WorldEvent && this.isEating()) {
            input.cancel();
        }
    }
}
