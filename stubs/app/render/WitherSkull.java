// Stand-in for the game's WitherSkull (host class missing from the first commit).
package app.render;

public class WitherSkull extends AbstractFireball {
    private boolean dangerous;

    public WitherSkull(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(world, shooter, accelX, accelY, accelZ);
    }

    public boolean isDangerous() {
        return this.dangerous;
    }

    public void setDangerous(boolean dangerous) {
        this.dangerous = dangerous;
    }

    @Override
    protected void onHit(RayTraceResult hit) {
    }
}
