/*
 * Lets a tamed, standing EntityCat walk to a perch block and sit on it, through the inherited
 * block-seeking goal that calls back into isValidTarget. Start and every update clear the sit
 * goal's wantsToAttack flag. Update sits the animal only once isReached holds, and reset stands it
 * up.
 */
package app.render;

public class PerchGoal extends MoveToBlockGoal
{
    private final EntityCat animal;

    public PerchGoal(EntityCat animal, double speed)
    {
        super(animal, speed, 8);
        this.animal = animal;
    }

    @Override
    public boolean shouldExecute()
    {
        return this.animal.isTamed() && !this.animal.isSitting() && super.shouldExecute();
    }

    @Override
    public void startExecuting()
    {
        super.startExecuting();
        this.animal.getSitGoal().setWantsToAttack(false);
    }

    @Override
    public void resetTask()
    {
        super.resetTask();
        this.animal.setSitting(false);
    }

    @Override
    public void updateTask()
    {
        super.updateTask();
        this.animal.getSitGoal().setWantsToAttack(false);

        // Standing whenever the block is not yet reached keeps the animal from sitting on the way.
        if (!this.isReached())
        {
            this.animal.setSitting(false);
        }
        else if (!this.animal.isSitting())
        {
            this.animal.setSitting(true);
        }
    }

    @Override
    protected boolean isValidTarget(World world, BlockPos pos)
    {
        // A target block needs air directly above it.
        if (!world.isAirBlock(pos.up()))
        {
            return false;
        }
        else
        {
            BlockState blockstate = world.getBlockState(pos);
            Block block = blockstate.getBlock();

            if (block == Blocks.CHEST)
            {
                TileEntity tileentity = world.getTileEntity(pos);

                // A chest counts only when its tile entity is a ChestTileEntity with no players
                // using it; a chest in use is refused without reaching the fence or bed checks.
                if (tileentity instanceof ChestTileEntity && ((ChestTileEntity)tileentity).playersUsing < 1)
                {
                    return true;
                }
            }
            else
            {
                if (block == Blocks.FENCE)
                {
                    return true;
                }

                // Any bed part other than HEAD qualifies.
                if (block == Blocks.BED && blockstate.getValue(BedBlock.PART) != BedBlock.PartType.HEAD)
                {
                    return true;
                }
            }

            return false;
        }
    }
}
