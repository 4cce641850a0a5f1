package app.render;

@Module.ModuleInfo(
        name = "SpeedMine",
        displayName = "Speed Mine",
        description = "Даёт эффект спешки",
        categoryType = ModuleCategory.PLAYER
)
public class SpeedMineModule extends Module {

    /** Haste II is kept on the player while the module is on. */
    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && !mc.player.hasEffect(PotionEffect2.HASTE)) {
            mc.player.addPotionEffect(new PotionEffect(PotionEffect2.HASTE, 200, 1));
        }
    }

    @Override
    public void onDisable(Module module) {
        if (module == this && mc.player != null) {
            mc.player.removeEffect(PotionEffect2.HASTE);
        }
        super.onDisable(module);
    }
}
