/*
 * Lets a llama that is neither leashed nor already following join a caravan. It attaches behind
 * the nearest following, tail-free llama within 9 blocks horizontally and 4 vertically. If none is
 * found, it uses the nearest leashed, tail-free one. The chosen leader must be leashed or have a
 * chain of heads leading to a leashed llama. updateTask then paths toward a point 2 blocks short
 * of the caravan head. shouldContinueExecuting raises the speed when the gap grows too wide, and
 * resetTask leaves the caravan and restores a speed of 2.1.
 */
package app.render;

import java.util.List;

public class FollowLeaderGoal
  extends AIBase
{
  public EntityLlama mob;
  
  private double     speed;
  private int        cooldown;
  
  public FollowLeaderGoal(final EntityLlama mob, final double speed)
  {
    this.mob = mob;
    this.speed = speed;
    setMutexBits(1);
  }
  
  @Override
  public boolean shouldExecute()
  {
    if ((this.mob.isLeashed()) || (this.mob.isFollowing())) {
      return false;
    }
    List<EntityLlama> list = this.mob.world.getEntitiesWithinAABB(this.mob.getClass(), this.mob.getBoundingBox().grow(9.0D, 4.0D, 9.0D));
    
    EntityLlama entityllama = null;
    double d0 = Double.MAX_VALUE;
    // First pass: the nearest llama that is already following and has no tail behind it.
    for (EntityLlama entityllama1 : list)
    {
      if (entityllama1.isFollowing() && !entityllama1.hasCaravanTail())
      {
        double d1 = this.mob.distanceSqToEntity(entityllama1);
        if (d1 <= d0)
        {
          d0 = d1;
          entityllama = entityllama1;
        }
      }
    }
    
    if (entityllama == null)
    {
      // Fallback pass, run only when the first found nothing; d0 is then still Double.MAX_VALUE,
      // so any match wins.
      for (EntityLlama entityllama2 : list)
      {
        if (entityllama2.isLeashed() && !entityllama2.hasCaravanTail())
        {
          double d1 = this.mob.distanceSqToEntity(entityllama2);
          if (d1 <= d0)
          {
            d0 = d1;
            entityllama = entityllama2;
          }
        }
      }
    }
    if (entityllama == null) {
      return false;
    }
    // A leader already within 2 blocks (squared 4) is not joined.
    if (d0 < 4.0D) {
      return false;
    }
    if ((!entityllama.isLeashed()) && (!hasRideChain(entityllama, 1))) {
      return false;
    }
    // The caravan link is made here, inside the check, so a true result has already changed the
    // mob.
    this.mob.joinCaravan(entityllama);
    return true;
  }
  
  @Override
  public boolean shouldContinueExecuting()
  {
    if ((!this.mob.isFollowing()) || (!this.mob.getCaravanHead().isAlive()) || (!hasRideChain(this.mob, 0))) {
      return false;
    }
    double d0 = this.mob.distanceSqToEntity(this.mob.getCaravanHead());
    // 676 is 26 squared, so this is a gap wider than 26 blocks.
    if (d0 > 676.0D)
    {
      // Each call with a wide gap multiplies speed by 1.2 while it is at most 3: 2.1 becomes 2.52,
      // then 3.024, after which the 40-tick cooldown must run out before the goal gives up.
      if (this.speed <= 3.0D)
      {
        this.speed *= 1.2D;
        this.cooldown = 40;
        return true;
      }
      if (this.cooldown == 0) {
        return false;
      }
    }
    if (this.cooldown > 0) {
      this.cooldown -= 1;
    }
    return true;
  }
  
  @Override
  public void resetTask()
  {
    this.mob.leaveCaravan();
    // Restores a fixed 2.1 rather than the constructor's speed, undoing the boosts above.
    this.speed = 2.1D;
  }
  
  @Override
  public void updateTask()
  {
    if (!this.mob.isFollowing()) {
      return;
    }
    EntityLlama entityllama = this.mob.getCaravanHead();
    double d0 = this.mob.distanceTo(entityllama);
    float f = 2.0F;
    // Moves toward the head but stops 2 blocks short: at a distance of 5 the step is 3 blocks
    // along the direction, and within 2 it is zero.
    Vec3d vec3d = new Vec3d(entityllama.posX - this.mob.posX, entityllama.posY - this.mob.posY, entityllama.posZ - this.mob.posZ).normalize().scale(Math.max(d0 - 2.0D, 0.0D));
    this.mob.getNavigator().tryMoveToXYZ(this.mob.posX + vec3d.x, this.mob.posY + vec3d.y, this.mob.posZ + vec3d.z, this.speed);
  }
  
  // Walks up the caravan (at most 8 links) looking for a leashed head
  private boolean hasRideChain(final EntityLlama llama, final int depth)
  {
    // Limits the walk up the chain, so the search ends even on a long or looping chain.
    if (depth > 8) {
      return false;
    }
    if (llama.isFollowing())
    {
      if (llama.getCaravanHead().isLeashed()) {
        return true;
      }
      EntityLlama entityllama = llama.getCaravanHead();
      return hasRideChain(entityllama, depth + 1);
    }
    return false;
  }
}
