/*
 * Lets a mob that is not sitting strike its owner once, by bounding-box contact. The owner must be
 * present, not a spectator, not allowed to fly and not dead. startExecuting stores the owner and
 * clears the hit flag, and updateTask tries the hit each tick until one succeeds.
 */
package app.render;

/**
 * Lets the mob hit its own owner once on contact while canAttackOwnerTarget holds.
 */
public class AttackOwnerTargetGoal
  extends AIBase
{
  private final ForagingAnimal mob;
  private AbstractPlayerEntity    owner;
  private boolean hasAttacked;
  
  public AttackOwnerTargetGoal(final ForagingAnimal mob)
  {
    this.mob = mob;
  }
  
  @Override
  public boolean shouldExecute()
  {
    LivingEntity livingentity = this.mob.getOwner();
    // The owner is cast to a player here, so an owner counts as valid only when it is present, not
    // spectating, cannot fly and is not dead.
    int ownerValid = (livingentity != null) && (!((AbstractPlayerEntity)livingentity).isSpectator()) && (!((AbstractPlayerEntity)livingentity).abilities.allowFlying) && (!livingentity.isDead()) ? 1 : 0;
    return (!this.mob.isSitting()) && (ownerValid != 0) && (this.mob.canAttackOwnerTarget());
  }
  
  @Override
  public boolean isInterruptible()
  {
    // Once a hit has landed, the goal cannot be interrupted.
    return !this.hasAttacked;
  }
  
  @Override
  public void startExecuting()
  {
    this.owner = ((AbstractPlayerEntity)this.mob.getOwner());
    this.hasAttacked = false;
  }
  
  @Override
  public void updateTask()
  {
    if ((!this.hasAttacked) && (!this.mob.isSitting()) && (!this.mob.isLeashed()) && (this.mob.getBoundingBox().intersects(this.owner.getBoundingBox()))) {
      // The flag takes the attack's own result, so a failed attack is retried on the next tick
      // while contact lasts.
      this.hasAttacked = this.mob.attackTarget(this.owner);
    }
  }
}
