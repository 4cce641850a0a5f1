/*
 * Extends a look-at goal so that a villager willing to throw food, while looking at a hungry
 * villager, tosses part of one food stack the way it faces after a 10-tick delay. start arms the
 * countdown or leaves it at 0, and tick counts down and throws at most once per start.
 */
package app.render;

public class ThrowFoodGoal extends LookAtTargetMutexGoal
{
	private int throwCooldown;
	private final Villager villager;

	public ThrowFoodGoal(Villager villagerIn)
	{
		super(villagerIn, Villager.class, 3.0F, 0.02F);
		this.villager = villagerIn;
	}

	@Override
	public void start()
	{
		super.start();

		if (this.villager.isWillingToThrowFood() && this.target instanceof Villager && ((Villager) this.target).isHungry())
		{
			this.throwCooldown = 10;
		}
		else
		{
			this.throwCooldown = 0;
		}
	}

	@Override
	public void tick()
	{
		super.tick();

		if (this.throwCooldown > 0)
		{
			--this.throwCooldown;

			if (this.throwCooldown == 0)
			{
				Inventory inventory = this.villager.getInventory();

				// Slots are scanned in order, and the method returns after the first throw, so
				// only the first qualifying stack is split.
				for (int i = 0; i < inventory.getSizeInventory(); ++i)
				{
					ItemStack itemstack = inventory.getStackInSlot(i);
					ItemStack itemstack1 = ItemStack.EMPTY;

					if (!itemstack.isEmpty())
					{
						Item item = itemstack.getItem();

						// Food stacks are halved; wheat is thrown as bread, three to one.
						if ((item == Items.BREAD || item == Items.POTATO || item == Items.CARROT || item == Items.BEETROOT) && itemstack.getCount() > 3)
						{
							// Half the stack, rounded down, is thrown: a stack of 7 throws 3 and
							// keeps 4.
							int l = itemstack.getCount() / 2;
							itemstack.shrink(l);
							itemstack1 = new ItemStack(item, l, itemstack.getItemDamage());
						}
						else if (item == Items.WHEAT && itemstack.getCount() > 5)
						{
							// Half the wheat, rounded down to a multiple of 3, is used up and a
							// third as much bread is thrown: 20 wheat gives 10, then 9, so 3 bread
							// are thrown and 11 wheat are kept.
							int j = itemstack.getCount() / 2 / 3 * 3;
							int k = j / 3;
							itemstack.shrink(j);
							itemstack1 = new ItemStack(Items.BREAD, k, 0);
						}

						if (itemstack.isEmpty())
						{
							inventory.setInventorySlotContents(i, ItemStack.EMPTY);
						}
					}

					if (!itemstack1.isEmpty())
					{
						double d0 = this.villager.posY - 0.30000001192092896D + (double) this.villager.getEyeHeight();
						ItemEntity itementity = new ItemEntity(this.villager.world, this.villager.posX, d0, this.villager.posZ, itemstack1);
						float f = this.villager.prevRotationYawHead;
						float f1 = this.villager.pitch;
						// 0.017453292 converts degrees to radians; the item leaves at speed 0.3
						// along the head's yaw and pitch, plus 0.1 upward.
						itementity.motionX = (double) (-MathHelper.sin(f * 0.017453292F) * MathHelper.cos(f1 * 0.017453292F) * 0.3F);
						itementity.motionZ = (double) (MathHelper.cos(f * 0.017453292F) * MathHelper.cos(f1 * 0.017453292F) * 0.3F);
						itementity.motionY = (double) (-MathHelper.sin(f1 * 0.017453292F) * 0.3F + 0.1F);
						itementity.setDefaultPickupDelay();
						this.villager.world.spawnEntity(itementity);
						return;
					}
				}
			}
		}
	}
}
