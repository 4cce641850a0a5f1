/*
 * Gives a grounded mob with an attack target a horizontal shove toward it, but only while the
 * target is 2 to 4 blocks away and a one-in-five roll succeeds. shouldExecute caches the target in
 * a field that startExecuting reads, so startExecuting relies on a true result just before it. The
 * shove is applied once at start, and the goal stays active while the mob is off the ground.
 */
package app.render;

public class ApproachTargetGoal
  extends AIBase
{
  MobEntity       mob;
  LivingEntity target;
  float               speed;
  
  public ApproachTargetGoal(final MobEntity mob, final float speed)
  {
    this.mob = mob;
    this.speed = speed;
    setMutexBits(5);
  }
  
  @Override
  public boolean shouldExecute()
  {
    this.target = this.mob.getAttackTarget();
    if (this.target == null) {
      return false;
    }
    double d0 = this.mob.distanceSqToEntity(this.target);
    // Squared distance bounds: 4 and 16 mean 2 to 4 blocks.
    if (!((d0 >= 4.0D) && (d0 <= 16.0D))) {
      return false;
    }
    if (!this.mob.onGround) {
      return false;
    }
    // nextInt(5) gives 0..4, so about one check in five passes.
    return this.mob.getRandom().nextInt(5) == 0;
  }
  
  @Override
  public boolean shouldContinueExecuting()
  {
    return !this.mob.onGround;
  }
  
  @Override
  public void startExecuting()
  {
    double d0 = this.target.posX - this.mob.posX;
    double d1 = this.target.posZ - this.mob.posZ;
    float f = MathHelper.sqrt(d0 * d0 + d1 * d1);
    // Skips the push when the target is almost straight above or below, since dividing by f would
    // blow up.
    if (f >= 1.0E-4D)
    {
      // Example: d0=3, d1=4 gives f=5; with motionX 0 this adds 3/5*0.5*about 0.8 = 0.24.
      this.mob.motionX += d0 / f * 0.5D * 0.800000011920929D + this.mob.motionX * 0.20000000298023224D;
      this.mob.motionZ += d1 / f * 0.5D * 0.800000011920929D + this.mob.motionZ * 0.20000000298023224D;
    }
    this.mob.moveSpeed = this.speed;
  }
}
