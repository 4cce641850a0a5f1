// Stand-in for the game's ThrownExpBottle (host class missing from the first commit).
package app.render;

public class ThrownExpBottle extends AbstractArrow2 {
    public ThrownExpBottle(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    @Override
    protected void onImpact(RayTraceResult hit) {
    }
}
