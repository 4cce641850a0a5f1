/*
 * Works a door through the inherited door-interaction state. Start calls setDoorState with true
 * and arms a 20-tick timer; reset calls it with false only when closeDoor is set.
 */
package app.render;

public class CloseDoorGoal extends DoorInteractGoal
{
    boolean closeDoor;
    int doorTimer;

    public CloseDoorGoal(MobEntity mob, boolean closeDoor)
    {
        super(mob);
        this.mob = mob;
        this.closeDoor = closeDoor;
    }

    @Override
    public boolean continueExecuting()
    {
        // With closeDoor false this always ends the goal; otherwise it lasts about 20 updates,
        // because each updateTask takes one off the timer.
        return this.closeDoor && this.doorTimer > 0 && super.continueExecuting();
    }

    @Override
    public void startExecuting()
    {
        this.doorTimer = 20;
        this.doorInteract.setDoorState(mob.world, this.doorPos, true);
    }

    @Override
    public void resetTask()
    {
        if (this.closeDoor)
        {
            this.doorInteract.setDoorState(mob.world, this.doorPos, false);
        }
    }

    @Override
    public void updateTask()
    {
        --this.doorTimer;
        super.updateTask();
    }
}
