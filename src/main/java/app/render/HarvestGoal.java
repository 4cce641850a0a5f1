/*
 * Makes a villager walk to soil blocks within the search range of 16 and either break the block
 * above or plant a seed there. isValidTarget chooses the action as a side effect during the
 * parent's search. updateTask performs it once the target is reached, then clears the action,
 * which ends the goal.
 */
package app.render;

public class HarvestGoal
  extends MoveToBlockGoal
{
  private final Villager mob2;
  private boolean canHarvestCrops;
  private boolean canOpenDoor;
  /**
   * -1 means no action chosen, 0 means break the block above the soil, 1 means plant into the air
   * above it.
   */
  private int action;
  
  public HarvestGoal(final Villager mob, final double speed)
  {
    super(mob, speed, 16);
    mob2 = mob;
  }
  
  @Override
  public boolean shouldExecute()
  {
    // The flags are refreshed only when the parent's search cooldown has run out, just before the
    // parent searches again.
    if (this.searchCooldown <= 0)
    {
      if (!mob2.world.getGameRules().getBoolean("mobGriefing")) {
        return false;
      }
      // Cleared here so the first matching soil block in the coming search sets the action.
      this.action = -1;
      this.canHarvestCrops = mob2.canHarvestCrops();
      this.canOpenDoor = mob2.canOpenDoors();
    }
    return super.shouldExecute();
  }
  
  @Override
  public boolean shouldContinueExecuting()
  {
    // Ends the goal as soon as updateTask resets the action to -1.
    return (this.action >= 0) && (super.shouldContinueExecuting());
  }
  
  @Override
  public void updateTask()
  {
    super.updateTask();
    this.mob2.getLookControl().setLookPosition(this.targetPos.getX() + 0.5D, this.targetPos.getY() + 1, this.targetPos.getZ() + 0.5D, 10.0F, this.mob2.getSoftDespawnDistance());
    if (isReached())
    {
      World world = this.mob2.world;
      BlockPos pos = this.targetPos.up();
      BlockState blockState = world.getBlockState(pos);
      Block block = blockState.getBlock();
      // Action 0 breaks the block only if it is a BlockStrength whose canGrow still holds.
      if ((this.action == 0) && ((block instanceof BlockStrength)) && (((BlockStrength)block).canGrow(blockState)))
      {
        world.destroyBlock(pos, true);
      }
      else if ((this.action == 1) && (blockState.getMaterial() == Block2.AIR))
      {
        Inventory inventory = this.mob2.getInventory();
        // The first slot holding one of the four seed kinds is used; only one seed is planted per
        // visit.
        for (int i = 0; i < inventory.getSizeInventory(); i++)
        {
          ItemStack itemStack = inventory.getStackInSlot(i);
          boolean flag = false;
          if (!itemStack.isEmpty())
          {
            if (itemStack.getItem() == Items.SEED_WHEAT)
            {
              world.setBlockState(pos, Blocks.CROP_WHEAT.getDefaultState(), 3);
              flag = true;
            }
            else if (itemStack.getItem() == Items.SEED_POTATO)
            {
              world.setBlockState(pos, Blocks.CROP_POTATO.getDefaultState(), 3);
              flag = true;
            }
            else if (itemStack.getItem() == Items.SEED_CARROT)
            {
              world.setBlockState(pos, Blocks.CROP_CARROT.getDefaultState(), 3);
              flag = true;
            }
            else if (itemStack.getItem() == Items.SEED_BEETROOT)
            {
              world.setBlockState(pos, Blocks.CROP_BEETROOT.getDefaultState(), 3);
              flag = true;
            }
          }
          if (flag)
          {
            itemStack.shrink(1);
            if (itemStack.isEmpty()) {
              // An emptied stack is replaced by ItemStack.EMPTY in its slot.
              inventory.setInventorySlotContents(i, ItemStack.EMPTY);
            }
            break;
          }
        }
      }
      this.action = -1;
      // Resets the action and sets a cooldown of 10 before the next search.
      this.searchCooldown = 10;
    }
  }
  
  @Override
  protected boolean isValidTarget(final World world, final BlockPos pos)
  {
    if (world.getBlockState(pos).getBlock() == Blocks.SOIL)
    {
      BlockState blockState = world.getBlockState(pos.up());
      Block block = blockState.getBlock();
      // Once one kind of action is chosen, later blocks in the same search match only that kind;
      // action 0 depends on canOpenDoor and action 1 on canHarvestCrops, as the fields stand.
      if (((block instanceof BlockStrength)) && (((BlockStrength)block).canGrow(blockState)) && (this.canOpenDoor) && ((this.action == 0) || (this.action < 0)))
      {
        this.action = 0;
        return true;
      }
      if ((blockState.getMaterial() == Block2.AIR) && (this.canHarvestCrops) && ((this.action == 1) || (this.action < 0)))
      {
        this.action = 1;
        return true;
      }
    }
    return false;
  }
}
