// Stand-in for the game's thrown projectile base (host class missing from the first commit).
package app.render;

public abstract class AbstractArrow2 extends Entity {
    private LivingEntity thrower;

    public AbstractArrow2(World world) {
        super(world);
    }

    public AbstractArrow2(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    public AbstractArrow2(World world, LivingEntity thrower) {
        this(world, thrower.posX, thrower.posY + (double) thrower.getEyeHeight() - 0.1D, thrower.posZ);
        this.thrower = thrower;
    }

    public static void registerFixes(DataFixer fixer, String name) {
    }

    public void shoot(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
    }

    public LivingEntity getShooter() {
        return this.thrower;
    }

    protected float getGravityVelocity() {
        return 0.03F;
    }

    public void handleStatus(byte status) {
    }

    protected abstract void onImpact(RayTraceResult hit);

    @Override
    protected void initDataTracker() {
    }

    @Override
    protected void readAdditional(CompoundTag compound) {
    }

    @Override
    protected void writeAdditional(CompoundTag compound) {
    }
}
