/*
 * During daytime, lets a golem occasionally turn to a nearby villager and hold a raised pose while
 * looking at it for 400 updates. shouldExecute picks the nearest villager, startExecuting sets the
 * timer and the raising flag, updateTask counts down, and resetTask clears both the flag and the
 * target.
 */
package app.render;

public class VillageVisitGoal extends AIBase
{
    private final GuardGolem entity;
    private Villager target;
    private int timer;

    public VillageVisitGoal(GuardGolem entity)
    {
        this.entity = entity;
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute()
    {
        if (!entity.world.isDaytime())
        {
            return false;
        }

        // This cheap 1-in-8000 roll runs before the entity search, so the search is rarely made.
        if (entity.getRandom().nextInt(8000) != 0)
        {
            return false;
        }

        // Searches the golem's box expanded by 6, 2 and 6, excluding the golem itself.
        target = (Villager) entity.world.findNearestEntityWithinAABB(Villager.class, entity.getBoundingBox().expand(6, 2, 6), entity);

        return target != null;
    }

    @Override
    public boolean shouldContinueExecuting()
    {
        return timer > 0;
    }

    @Override
    public void startExecuting()
    {
        timer = 400;
        entity.setRaising(true);
    }

    @Override
    public void resetTask()
    {
        entity.setRaising(false);
        target = null;
    }

    @Override
    public void updateTask()
    {
        entity.getLookControl().setLookAtEntity(target, 30, 30);
        --timer;
    }
}
