package app.render;

@Module.ModuleInfo(name = "LongJump", description = "Long Jump", category = "Позволяет прыгать на большую длину", categoryType = ModuleCategory.MOVEMENT)
public class LongJumpModule extends Module implements SurfaceAware {
    private final BooleanProperty onlyWhenDamaged = new BooleanProperty("Только при дамаге", true);
    private final BooleanProperty autoJumpSetting = new BooleanProperty("Авто прыжок", true);
    private final BooleanProperty autoDisableSetting = new BooleanProperty("Авто выключение", false);
    private final SliderProperty speedSetting = new SliderProperty("Скорость", 0.42f, 0.1f, 0.42f, 0.01f);
    private final SliderProperty durationSetting = new SliderProperty("Длительность", 30f, 10f, 50f, 5f);
    private final ModuleTracker.ChargeTimer jumpTimer = new ModuleTracker.ChargeTimer();
    private final ModuleTracker.StateTracker jumpState = new ModuleTracker.StateTracker();
    public int jumpTicks;

    public LongJumpModule() {
        this.addProperties(onlyWhenDamaged, autoJumpSetting, autoDisableSetting, speedSetting, durationSetting);
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof ModuleToggleEvent moduleToggleEvent && moduleToggleEvent.getModule() == this) {
            this.jumpTicks = 0;
            this.jumpTimer.reset();
            this.jumpState.reset();
        }

        if (event instanceof PacketEvent packetEvent) {
            if (packetEvent.getDirection() != PacketEvent.PacketDirection.RECEIVE) {
                return;
            }
            this.jumpState.onPacket(packetEvent);
        }

        if (event instanceof FlagEvent flagEvent) {
            if (this.jumpState.isPending()) {
                flagEvent.setCancelled(!this.mc.player.flagged);
            }
        }

        if (event instanceof DamageTypeEvent damageEvent) {
            this.jumpState.onMotionEvent(damageEvent);
        }

        if (event instanceof RotationEvent rotationEvent) {
            if (rotationEvent.getPhase() != RotationEvent.RotationPhase.PRE) {
                return;
            }
            if (this.jumpState.isPending() || !this.onlyWhenDamaged.getValue()) {
                ++this.jumpTicks;
                if (this.mc.player.onGround) {
                    if (this.autoJumpSetting.getValue()) {
                this.mc.player.jump();
                    }
                    this.jumpTimer.reset();
                } else {
                    float speedValue = this.speedSetting.getValue();
                    this.mc.player.jumpSpeed = this.jumpTimer.getScaledCharge(speedValue, 65f);
                }
                this.mc.gameSettings.jumpKey.setPressed(false);
                MotionUtil.applyStrafe(MotionUtil.getHorizontalSpeed());
                if (this.jumpTicks > this.durationSetting.getIntValue()) {
                    this.jumpState.reset();
                    this.jumpTicks = 0;
                this.jumpTimer.reset();
                    if (this.autoDisableSetting.getValue()) {
                this.toggle();
                    }
                }
            }
        }
    }

    @Override
    public void updateSurface() {
        this.setEnabled(false);
    }

    @Override
    public SurfaceType getSurfaceType() {
        return SurfaceType.GROUND;
    }
}
