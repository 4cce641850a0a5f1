package app.render;

@Module.ModuleInfo(
        name = "AutoEat",
        displayName = "Auto Eat",
        description = "Ест, когда голоден",
        categoryType = ModuleCategory.PLAYER
)
public class AutoEatModule extends Module {
    private final SliderProperty hunger = new SliderProperty("Голод", 14.0F, 1.0F, 19.0F, 1.0F);
    private boolean eating;

    public AutoEatModule() {
        this.addProperties(this.hunger);
    }

    @Override
    public void onEvent(Event event) {
        if (!(event instanceof WorldJoinEvent)) {
            return;
        }

        // The use key is held while the food in hand is eaten and let go once the player is fed.
        boolean hungry = mc.player.getFoodStats().getFoodLevel() <= this.hunger.getValue() && mc.player.getMainHandItem().getItem() instanceof FoodItem;
        if (hungry || this.eating) {
            mc.gameSettings.keyBindUseItem.setPressed(hungry);
            this.eating = hungry;
        }
    }
}
