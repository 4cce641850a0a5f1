// Stand-in for the game's ThrownEnderPearl (host class missing from the first commit).
package app.render;

public class ThrownEnderPearl extends AbstractArrow2 {
    public ThrownEnderPearl(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    @Override
    protected void onImpact(RayTraceResult hit) {
    }
}
