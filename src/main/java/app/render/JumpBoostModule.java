package app.render;

@Module.ModuleInfo(
        name = "JumpBoost",
        displayName = "Jump Boost",
        description = "Увеличивает высоту прыжка",
        categoryType = ModuleCategory.MOVEMENT
)
public class JumpBoostModule extends Module {
    private final SliderProperty height = new SliderProperty("Высота", 0.6F, 0.42F, 1.5F, 0.01F);

    public JumpBoostModule() {
        this.addProperties(this.height);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && mc.player.onGround && mc.gameSettings.jumpKey.isKeyDown()) {
            mc.player.jump();
            mc.player.motionY = this.height.getValue();
        }
    }
}
