package app.render;

@Module.ModuleInfo(
        name = "SafeWalk",
        displayName = "Safe Walk",
        description = "Не даёт упасть с края блока",
        categoryType = ModuleCategory.MOVEMENT
)
public class SafeWalkModule extends Module {

    @Override
    public void onEvent(Event event) {
        // On the ground, each step is cut back, 0.05 at a time, until the player would still stand on something after it.
        if (event instanceof SettingEvent && mc.player.onGround) {
            Vec3d move = ((SettingEvent) event).getTertiary();
            while (move.x != 0.0D && this.isOverEdge(move.x, 0.0D)) {
                move.x = this.stepBack(move.x);
            }
            while (move.z != 0.0D && this.isOverEdge(0.0D, move.z)) {
                move.z = this.stepBack(move.z);
            }
            while (move.x != 0.0D && move.z != 0.0D && this.isOverEdge(move.x, move.z)) {
                move.x = this.stepBack(move.x);
                move.z = this.stepBack(move.z);
            }
        }
    }

    private boolean isOverEdge(double x, double z) {
        return mc.world.getCollisionBoxes(mc.player, mc.player.getBoundingBox().offset(x, -mc.player.stepHeight, z)).isEmpty();
    }

    private double stepBack(double value) {
        return Math.abs(value) < 0.05D ? 0.0D : value - Math.signum(value) * 0.05D;
    }
}
