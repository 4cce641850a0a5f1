package app.render;

@Module.ModuleInfo(
        name = "Strafe",
        displayName = "Strafe",
        description = "Позволяет менять направление в воздухе",
        categoryType = ModuleCategory.MOVEMENT
)
public class StrafeMovement extends Module {
    public static BooleanProperty elytraBoost;
    public static boolean elytraState;
    public static boolean flyStartPending;

    public StrafeMovement() {
        elytraBoost = new BooleanProperty("Буст на элитрах", false);
        this.addProperties(elytraBoost);
    }

    /**
     * Asks the server to start gliding; MotionUtil clears the pending flag once the player lands.
     */
    public static void elytraFlyStart() {
        mc.player.connection.sendPacket(new PlayerActionPacket(mc.player, PlayerActionPacket.EntityAction.START_FALL_FLYING));
        flyStartPending = true;
    }

    @Override
    public void onEvent(Event event) {
        if (event instanceof WorldJoinEvent && MotionUtil.isMoving()) {
            MotionUtil.applyStrafe(MotionUtil.getHorizontalSpeed());
        }
    }
}
