package app.render;

@Module.ModuleInfo(
        name = "AutoClicker",
        displayName = "Auto Clicker",
        description = "Кликает за вас, пока зажата атака",
        categoryType = ModuleCategory.COMBAT
)
public class AutoClickerModule extends Module {
    private final SliderProperty cps = new SliderProperty("CPS", 10.0F, 1.0F, 20.0F, 1.0F);
    private final ElapsedTimer timer = new ElapsedTimer();

    public AutoClickerModule() {
        this.addProperties(this.cps);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && mc.gameSettings.keyBindAttack.isKeyDown()) {
            this.attackCrosshair(1000.0F / this.cps.getValue());
        }
    }

    /**
     * Attacks the living entity under the crosshair once the delay has passed.
     */
    private void attackCrosshair(float delayMillis) {
        if (mc.objectMouseOver != null && mc.objectMouseOver.typeOfHit == RayTraceResult.Type.ENTITY && mc.objectMouseOver.entityHit instanceof LivingEntity && this.timer.hasElapsed(delayMillis)) {
            mc.playerController.attackEntity(mc.player, mc.objectMouseOver.entityHit);
            mc.player.swingArm(Hand2.MAIN_HAND);
            this.timer.reset();
        }
    }
}
