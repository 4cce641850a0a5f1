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
        // The player's move keeps its speed and turns with the keys: the speed carried from the last
        // move plus what the ground or the air adds, pointed where the keys point.
        if (event instanceof SettingEvent && MotionUtil.isMoving() && MotionUtil.canMove()) {
            SettingEvent move = (SettingEvent) event;
            boolean elytraWorn = mc.player.getItemBySlot(EquipmentSlot.CHEST).getItem() == Items.ELYTRA;
            double speed = MotionUtil.computeMotion(move, elytraBoost.getValue() && elytraWorn, move.isSneaking() ? 0.0269F : 0.0255F, false, false, 0.0F);
            MotionUtil.applyStrafeTo(move, (float) speed);
            MotionUtil.setMotionScale(speed);
        }

        if (event instanceof FlagEvent) {
            MotionUtil.restoreSprint((FlagEvent) event);
        }
    }
}
