// Stand-in for the game's ThrownEnderPearl (host class missing from the first commit).
package app.render;

public class ThrownEnderPearl extends AbstractArrow2 {
    public ThrownEnderPearl(World world, LivingEntity thrower) {
        super(world, thrower);
    }

    /** Where it lands the thrower is taken, and takes 5 damage from the fall. */
    @Override
    protected void onImpact(RayTraceResult hit) {
        LivingEntity thrower = this.getShooter();
        if (hit.entityHit != null) {
            hit.entityHit.attackFrom(DamageSource.thrownBy(this, thrower), 0.0F);
        }
        if (thrower != null) {
            if (thrower == Minecraft2.getInstance().player) {
                // The player is taken by its pearl: the damage the server reports next comes from it.
                EventDispatcher.post(new DamageTypeEvent(DamageTypeEvent.DamageType.ENDER_PEARL));
            }
            thrower.setPosition(this.posX, this.posY, this.posZ);
            thrower.fallDistance = 0.0F;
            LivingEntity.serverHit(thrower, DamageSource.FALL, 5.0F);
        }
    }
}
