// Stand-in for the game's DragonFireball (host class missing from the first commit).
package app.render;

public class DragonFireball extends AbstractFireball {
    public DragonFireball(World world, LivingEntity shooter, double accelX, double accelY, double accelZ) {
        super(world, shooter, accelX, accelY, accelZ);
    }

    @Override
    protected void onHit(RayTraceResult hit) {
    }
}
