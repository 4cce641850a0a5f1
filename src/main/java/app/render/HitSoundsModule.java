package app.render;

@Module.ModuleInfo(
        name = "HitSounds",
        displayName = "Hit Sounds",
        description = "Проигрывает звук при ударе",
        categoryType = ModuleCategory.COMBAT
)
public class HitSoundsModule extends Module {
    private final ModeProperty sound = new ModeProperty("Звук", "Отбрасывание", "Отбрасывание", "Взмах");
    private final SliderProperty volume = new SliderProperty("Громкость", 1.0F, 0.1F, 2.0F, 0.1F);

    public HitSoundsModule() {
        this.addProperties(this.sound, this.volume);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof AttackEvent) {
            mc.player.playSound(this.sound.getValue().equals("Взмах") ? SoundEvents.PLAYER_ATTACK_SWEEP : SoundEvents.PLAYER_ATTACK_KNOCKBACK, this.volume.getValue(), 1.0F);
        }
    }
}
