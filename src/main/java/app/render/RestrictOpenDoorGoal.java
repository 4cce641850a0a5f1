/*
 * Stops a mob from opening or entering doors at night while it stands by a village door.
 * shouldExecute finds the door info at the mob's position, and startExecuting turns off door
 * opening and entering on the ground navigator. updateTask bumps the door's restriction counter on
 * each update, and resetTask turns both back on and clears doorInfo. continueExecuting and
 * updateTask read doorInfo, so shouldExecute must set it first.
 */
package app.render;

public class RestrictOpenDoorGoal extends AIBase
{
    private final Creature mob;
    private VillageDoorInfo doorInfo;

    public RestrictOpenDoorGoal(Creature mob)
    {
        this.mob = mob;

        // Rejecting other navigators here lets startExecuting and resetTask cast without checking.
        if (!(mob.getNavigator() instanceof GroundNavigator))
        {
            throw new IllegalArgumentException("Unsupported mob type for RestrictOpenDoorGoal");
        }
    }

    @Override
    public boolean shouldExecute()
    {
        if (this.mob.world.isDaytime())
        {
            return false;
        }
        else
        {
            BlockPos blockpos = new BlockPos(this.mob);
            Village village = this.mob.world.getVillageCollection().getNearestVillage(blockpos, 16);

            if (village == null)
            {
                return false;
            }
            else
            {
                this.doorInfo = village.getDoorInfo(blockpos);
                
                if (this.doorInfo == null)
                {
                    return false;
                }
                else
                {
                    // 2.25 is 1.5 squared, so the mob must be within 1.5 blocks of the door.
                    return (double)this.doorInfo.getDistanceSquaredToDoor(blockpos) < 2.25D;
                }
            }
        }
    }

    @Override
    public boolean continueExecuting()
    {
        if (this.mob.world.isDaytime())
        {
            return false;
        }
        else
        {
            // Ends at daybreak, when the door is detached from the village, or once the door no
            // longer contains the mob's position.
            return !this.doorInfo.isDetachedFromVillage() && this.doorInfo.containsPos(new BlockPos(this.mob));
        }
    }

    @Override
    public void startExecuting()
    {
        ((GroundNavigator)this.mob.getNavigator()).setCanOpenDoors(false);
        ((GroundNavigator)this.mob.getNavigator()).setEnterDoors(false);
    }

    @Override
    public void resetTask()
    {
        ((GroundNavigator)this.mob.getNavigator()).setCanOpenDoors(true);
        ((GroundNavigator)this.mob.getNavigator()).setEnterDoors(true);
        this.doorInfo = null;
    }

    @Override
    public void updateTask()
    {
        this.doorInfo.incrementDoorOpeningRestrictionCounter();
    }
}
