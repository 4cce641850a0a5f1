// Stand-in for the game's AbstractFireball (host class missing from the first commit).
package app.render;

public abstract class AbstractFireball extends Entity {
    public LivingEntity shooter;
    public double accelerationX;
    public double accelerationY;
    public double accelerationZ;

    public AbstractFireball(World world) {
        super(world);
    }

    public AbstractFireball(World world, double x, double y, double z, double accelX, double accelY, double accelZ) {
        this(world);
        this.setPosition(x, y, z);
        this.accelerationX = accelX;
        this.accelerationY = accelY;
        this.accelerationZ = accelZ;
    }

    public AbstractFireball(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        this(world, shooter.posX, shooter.posY, shooter.posZ, accelX, accelY, accelZ);
        this.shooter = shooter;
    }

    public static void registerEntity(DataFixer fixer, String name) {
    }

    protected abstract void onHit(RayTraceResult hit);

    public boolean attackEntityFrom(DamageSource source, float amount) {
        return this.attackFrom(source, amount);
    }

    public boolean isPushable() {
        return false;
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
}
