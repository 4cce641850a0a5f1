package app.render;

@Module.ModuleInfo(
        name = "TargetStrafe",
        displayName = "Target Strafe",
        description = "Кружит вокруг цели",
        categoryType = ModuleCategory.MOVEMENT
)
public class TargetStrafeModule extends Module {
    private final SliderProperty radius = new SliderProperty("Радиус", 2.0F, 0.5F, 5.0F, 0.1F);
    private final SliderProperty speed = new SliderProperty("Скорость", 0.25F, 0.1F, 1.0F, 0.01F);
    private int direction = 1;

    public TargetStrafeModule() {
        this.addProperties(this.radius, this.speed);
    }

    @Override
    public void onEvent(Event event) {
        LivingEntity target = AttackAura.target;
        if (!(event instanceof WorldJoinEvent) || target == null || !MotionUtil.isMoving()) {
            return;
        }

        // A wall turns the circling around.
        if (mc.player.collidedHorizontally) {
            this.direction = -this.direction;
        }

        // The next point on the circle, one step further round, and the motion toward it.
        double angle = Math.atan2(mc.player.posZ - target.posZ, mc.player.posX - target.posX) + this.direction * this.speed.getValue() / this.radius.getValue();
        double dx = target.posX + Math.cos(angle) * this.radius.getValue() - mc.player.posX;
        double dz = target.posZ + Math.sin(angle) * this.radius.getValue() - mc.player.posZ;
        double length = Math.sqrt(dx * dx + dz * dz);
        if (length > 0.0D) {
            mc.player.motionX = dx / length * this.speed.getValue();
            mc.player.motionZ = dz / length * this.speed.getValue();
        }
    }
}
