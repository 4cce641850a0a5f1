// Stand-in for the game's EvokerFangs (host class missing from the first commit).
package app.render;

public class EvokerFangs extends Entity {
    private final int warmupDelayTicks;
    private final LivingEntity caster;

    public EvokerFangs(World world, double x, double y, double z, float yaw, int delay, LivingEntity caster) {
        super(world);
        this.warmupDelayTicks = delay;
        this.caster = caster;
        this.yaw = yaw;
        this.setPosition(x, y, z);
    }

    @Override
    protected void initDataTracker() {
    }

    @Override
    protected void readAdditional(CompoundTag compound) {
    }

    @Override
    protected void writeAdditional(CompoundTag compound) {
    }

    public float getAnimationProgress(float partialTicks) {
        return 0.0F;
    }
}
