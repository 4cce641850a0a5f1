/*
 * Has a young animal walk toward the nearest adult of its own class within 8 blocks horizontally
 * and 4 vertically. It starts only when that adult is more than 3 blocks away and continues while
 * the gap stays between 3 and 16 blocks. updateTask re-paths every 10 ticks, starting on the first
 * tick.
 */
package app.render;

import java.util.List;

public class FollowPeerGoal
  extends AIBase
{
  BreedingAnimal mob;
  BreedingAnimal target;
  double     speed;
  private int timer;
  
  public FollowPeerGoal(final BreedingAnimal mob, final double speed)
  {
    this.mob = mob;
    this.speed = speed;
  }
  
  @Override
  public boolean shouldExecute()
  {
    // Only a mob with negative age, a young one, looks for an adult.
    if (mob.getAge() >= 0) {
      return false;
    }
    List<BreedingAnimal> list = mob.world.getEntitiesWithinAABB(mob.getClass(), mob.getBoundingBox().grow(8.0D, 4.0D, 8.0D));
    
    BreedingAnimal entityanimal = null;
    double d0 = Double.MAX_VALUE;
    
    for (BreedingAnimal entityanimal1 : list)
    {
      // Adults only: age zero or above.
      if (entityanimal1.getAge() >= 0)
      {
        double d1 = mob.distanceSqToEntity(entityanimal1);
        if (d1 <= d0)
        {
          d0 = d1;
          entityanimal = entityanimal1;
        }
      }
    }
    
    if (entityanimal == null) {
      return false;
    }
    // 9 is 3 squared, so an adult within 3 blocks does not start the goal.
    if (d0 < 9.0D) {
      return false;
    }
    this.target = entityanimal;
    return true;
  }
  
  @Override
  public boolean shouldContinueExecuting()
  {
    if (mob.getAge() >= 0) {
      return false;
    }
    if (!target.isAlive()) {
      return false;
    }
    double d0 = mob.distanceSqToEntity(target);
    // Keeps following between 3 blocks (9) and 16 blocks (256).
    return (d0 >= 9.0D) && (d0 <= 256.0D);
  }
  
  @Override
  public void startExecuting()
  {
    this.timer = 0;
  }
  
  @Override
  public void resetTask()
  {
    target = null;
  }
  
  @Override
  public void updateTask()
  {
    if (--this.timer <= 0)
    {
      this.timer = 10;
      mob.getNavigator().moveToEntity(this.target, this.speed);
    }
  }
}
