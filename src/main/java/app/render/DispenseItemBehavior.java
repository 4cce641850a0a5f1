/*
 * Dropper-style block: each dispense call takes the stack in the slot its tile picks, then either
 * hands it to one fixed drop behaviour or, when an inventory lies in front of the block's facing,
 * offers a single item of it to that inventory. The resulting stack is written back into the same
 * slot.
 */
package app.render;

public class DispenseItemBehavior extends DispenserBlock
{
	/**
	 * Shared by getBehavior and the no-inventory path of dispense, so every item goes through this
	 * one behaviour.
	 */
	private final DispenserBehavior dropBehavior = new DispenseBehavior();

	@Override
	protected DispenserBehavior getBehavior(ItemStack par1ItemStack)
	{
		return this.dropBehavior;
	}

	@Override
	public TileEntity createNewTileEntity(World par1World, int par2)
	{
		return new DropperTile();
	}

	@Override
	protected void dispense(World par1World, BlockPos pos)
	{
        BlockContext block = new BlockContext(par1World, pos);
        LockableTile tileentitydispenser = (LockableTile)block.getTileEntity();

        if (tileentitydispenser != null)
        {
            int i = tileentitydispenser.getDispenseSlot();

            // A negative index is taken as no slot chosen: only the world event is played and the
            // inventory is left untouched.
            if (i < 0)
            {
            	par1World.playEvent(1001, pos, 0);
            }
            else
            {
                ItemStack itemstack = tileentitydispenser.getStackInSlot(i);

                if (!itemstack.isEmpty())
                {
                    EnumFacing enumfacing = par1World.getBlockState(pos).getValue(DispenserBlock.FACING);
                    BlockPos blockpos = pos.offset(enumfacing);
                    FurnaceTile iinventory = TileEntityHopper.getInventoryAt(par1World, blockpos.getX(), blockpos.getY(), blockpos.getZ());
                    ItemStack itemstack1;

                    if (iinventory == null)
                    {
                        itemstack1 = this.dropBehavior.dispense(block, itemstack);
                    }
                    else
                    {
                        // Only a one-item copy is offered, and the code treats an empty result as
                        // the item having been taken. Example: a stack of 5 becomes 4 when taken
                        // and stays 5 otherwise.
                        itemstack1 = TileEntityHopper.tryPullSlot(tileentitydispenser, iinventory, itemstack.copy().splitStack(1), enumfacing.getOpposite());

                        if (itemstack1.isEmpty())
                        {
                            itemstack1 = itemstack.copy();
                            itemstack1.shrink(1);
                        }
                        else
                        {
                            itemstack1 = itemstack.copy();
                        }
                    }

                    tileentitydispenser.setInventorySlotContents(i, itemstack1);
                }
            }
        }
	}

}
