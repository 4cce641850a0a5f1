package app.render;

@Module.ModuleInfo(
        name = "AttackAura",
        displayName = "Attack Aura",
        description = "Автоматически бьёт ближайшую цель",
        categoryType = ModuleCategory.COMBAT
)
public class AttackAura extends Module {
    public static LivingEntity target;
    public static LivingEntity lastTarget;
    public final BooleanProperty targetHelmetOnly = new BooleanProperty("TargetHUD", true);
    private final SliderProperty range = new SliderProperty("Дистанция", 3.5F, 2.5F, 6.0F, 0.1F);
    private final SliderProperty delay = new SliderProperty("Задержка", 500.0F, 0.0F, 1000.0F, 10.0F);
    private final ElapsedTimer timer = new ElapsedTimer();

    public AttackAura() {
        this.addProperties(this.range, this.delay, this.targetHelmetOnly);
    }

    @Override
    public void onEvent(Event event) {
        // The target's HUD element is drawn in the 2D pass while the chat input is closed; the
        // chat screen draws it otherwise.
        if (event instanceof RenderEvent3 e && e.getStage() == RenderEvent3.RenderStage.PRE && !(mc.currentScreen instanceof ChatInputScreen)) {
            for (DragElement element : Client.instance.dragManager.getElements()) {
                if (element instanceof TargetHudComponent && element.isDraggable()) {
                    element.handleMouse(e.getEntity(), 0, 0);
                }
            }
        }

        // While it has a target, the rotation sent to the server faces it.
        if (event instanceof RotationEvent rotationEvent && rotationEvent.getPhase() == RotationEvent.RotationPhase.PRE && target != null) {
            float[] rotations = AimAssist.getAnglesTo(target);
            rotationEvent.setYaw(rotations[0]);
            rotationEvent.setPitch(rotations[1]);
            rotationEvent.setRawYaw(rotations[0]);
            rotationEvent.setRawPitch(rotations[1]);
        }

        if (!(event instanceof WorldJoinEvent)) {
            return;
        }

        target = this.findTarget();
        if (target == null) {
            return;
        }

        lastTarget = target;
        if (this.timer.hasElapsed(this.delay.getValue())) {
            mc.playerController.attackEntity(mc.player, target);
            mc.player.swingArm(Hand2.MAIN_HAND);
            this.timer.reset();
        }
    }

    /**
     * The nearest living entity in range, other than the player, friends (unless NoFriends is on)
     * and the dead.
     */
    private LivingEntity findTarget() {
        double rangeSq = this.range.getValue() * this.range.getValue();
        boolean hitFriends = Client.instance.moduleManager.getModuleByName("NoFriends").isEnabled();
        LivingEntity nearest = null;
        for (Entity entity : mc.world.loadedEntityList) {
            if (!(entity instanceof LivingEntity living) || living == mc.player || living.getHealth() <= 0.0F) {
                continue;
            }

            double distanceSq = mc.player.distanceSqToEntity(living);
            if (distanceSq <= rangeSq && (hitFriends || !Client.instance.friends.isFriend(living.getName())) && (nearest == null || distanceSq < mc.player.distanceSqToEntity(nearest))) {
                nearest = living;
            }
        }
        return nearest;
    }

    /** Switched off by any way (a key, a command, a loaded config), the aura lets go of its target. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            target = null;
        }
    }
}
