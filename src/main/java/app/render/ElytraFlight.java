package app.render;

@Module.ModuleInfo(
        name = "ElytraFlight",
        displayName = "Elytra Flight",
        description = "Управляемый полёт на элитрах",
        categoryType = ModuleCategory.MOVEMENT
)
public class ElytraFlight extends Module {
    private final SliderProperty speed = new SliderProperty("Скорость по XZ", 1.0F, 0.1F, 3.0F, 0.05F);
    private final SliderProperty ySpeed = new SliderProperty("Скорость по Y", 0.5F, 0.1F, 2.0F, 0.05F);

    public ElytraFlight() {
        this.addProperties(this.speed, this.ySpeed);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && mc.player.isFallFlying()) {
            // Jump rises, sneak sinks, and otherwise the height is held.
            mc.player.motionY = mc.gameSettings.jumpKey.isKeyDown() ? this.ySpeed.getValue() : mc.gameSettings.sneakKey.isKeyDown() ? -this.ySpeed.getValue() : 0.0D;
            if (MotionUtil.isMoving()) {
                MotionUtil.applyStrafe(this.speed.getValue());
            } else {
                mc.player.motionX = 0.0D;
                mc.player.motionZ = 0.0D;
            }
        }
    }
}
