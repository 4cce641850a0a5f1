/*
 * Lets a mob break doors in daytime while its head slot is empty, by turning the ground
 * navigator's breakDoors flag on at start and off on reset. The casts require the mob's navigator
 * to be a GroundNavigator.
 */
package app.render;

public class BreakDoorGoal extends AIBase
{
    private final Creature mob;
    
    public BreakDoorGoal(Creature mob)
    {
        this.mob = mob;
    }

    @Override
    public boolean shouldExecute()
    {
        if (!this.mob.world.isDaytime())
        {
            return false;
        }
        else
        {
            return this.mob.getItemBySlot(EquipmentSlot.HEAD).isEmpty();
        }
    }

    @Override
    public void startExecuting()
    {
        ((GroundNavigator)this.mob.getNavigator()).setBreakDoors(true);
    }

    @Override
    public void resetTask()
    {
        ((GroundNavigator)this.mob.getNavigator()).setBreakDoors(false);
    }
}
