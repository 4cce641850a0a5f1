/*
 * Makes a mob gaze in a random horizontal direction for a short time. Each check starts the goal
 * with a 2% chance. startExecuting picks an angle and a duration of 20 to 39 ticks. updateTask
 * counts the timer down while aiming the look controller one block out along that direction at eye
 * height.
 */
package app.render;

public class RandomFlightGoal extends AIBase
{
    private final MobEntity entity;
    private double dirX;
    private double dirZ;
    private int timer;

    public RandomFlightGoal(MobEntity entity)
    {
        this.entity = entity;
        setMutexBits(3);
    }

    @Override
    public boolean shouldExecute()
    {
        return entity.getRandom().nextFloat() < 0.02F;
    }

    @Override
    public boolean shouldContinueExecuting()
    {
        return timer >= 0;
    }

    @Override
    public void startExecuting()
    {
        // The angle is uniform over a full turn, and its cosine and sine give a unit vector in the
        // horizontal plane.
        final double dir = 2 * Math.PI * entity.getRandom().nextDouble();
        dirX = Math.cos(dir);
        dirZ = Math.sin(dir);
        timer = 20 + entity.getRandom().nextInt(20);
    }

    @Override
    public void updateTask()
    {
        --timer;
        entity.getLookControl().setLookPosition(entity.posX + dirX, entity.posY + entity.getEyeHeight(), entity.posZ + dirZ, entity.getSoftDespawnAge(), entity.getSoftDespawnDistance());
    }

}
