package app.render;

@Module.ModuleInfo(
        name = "TriggerBot",
        displayName = "Trigger Bot",
        description = "Бьёт цель под прицелом",
        categoryType = ModuleCategory.COMBAT
)
public class TriggerBotModule extends Module {
    private final SliderProperty delay = new SliderProperty("Задержка", 500.0F, 0.0F, 1000.0F, 10.0F);
    private final ElapsedTimer timer = new ElapsedTimer();

    public TriggerBotModule() {
        this.addProperties(this.delay);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent) {
            this.attackCrosshair(this.delay.getValue());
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
