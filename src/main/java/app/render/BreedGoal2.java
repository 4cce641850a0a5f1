/*
 * Lets an adult villager that is willing to mate pair with a nearby adult villager and spawn a
 * baby after a countdown. canUse picks the village and the mate, start arms a 300-tick timer and
 * sets the mating flag, tick walks toward the mate and may spawn the child, and stop clears the
 * mate, the village and the flag. Breeding is allowed only while the nearest village is valid and
 * under its population limit.
 */
package app.render;

public class BreedGoal2 extends AIBase
{
	private final Villager villager;
	private Villager mate;
	private final World world;
	private int breedingTimer;
	Village village;

	public BreedGoal2(Villager villagerIn)
	{

		this.villager = villagerIn;
		this.world = villagerIn.world;
		this.setMutexBits(3);
	}

	@Override
	public boolean canUse()
	{
		if (this.villager.getAge() != 0)
		{
			return false;
		}
		else if (this.villager.getRandom().nextInt(500) != 0)
		{
			return false;
		}
		else
		{
			this.village = this.world.getVillageCollection().getNearestVillage(new BlockPos(this.villager), 0);

			if (this.village == null)
			{
				return false;
			}
			else if (!this.isValidVillage() || !this.villager.isWillingToMate(true))
			{
				return false;
			}
			else
			{
				Entity entity = this.world.findNearestEntityWithinAABB(Villager.class, this.villager.getBoundingBox().grow(8.0D, 3.0D, 8.0D), this.villager);

				if (entity == null)
				{
					return false;
				}
				else
				{
					this.mate = (Villager) entity;
					return this.mate.getAge() == 0 && this.mate.isWillingToMate(true);
				}
			}
		}
	}

	@Override
	public void start()
	{
		this.breedingTimer = 300;
		this.villager.setMating(true);
	}

	@Override
	public void stop()
	{
		this.village = null;
		this.mate = null;
		this.villager.setMating(false);
	}

	@Override
	public boolean canContinueUse()
	{
		return this.breedingTimer >= 0 && this.isValidVillage() && this.villager.getAge() == 0 && this.villager.isWillingToMate(false);
	}

	@Override
	public void tick()
	{
		--this.breedingTimer;
		this.villager.getLookControl().setLookAtEntity(this.mate, 10.0F, 30.0F);

		// 2.25 is 1.5 squared, so the villager keeps walking until it is within a distance of 1.5
		// of the mate.
		if (this.villager.distanceSqToEntity(this.mate) > 2.25D)
		{
			this.villager.getNavigator().moveToEntity(this.mate, 0.25D);
		}
		else if (this.breedingTimer == 0 && this.mate.isReadyToBreed())
		{
			this.spawnChild();
		}

		if (this.villager.getRandom().nextInt(35) == 0)
		{
			this.world.setEntityState(this.villager, (byte) 12);
		}
	}

	private boolean isValidVillage()
	{
		if (!this.village.isValid())
		{
			return false;
		}
		else
		{
			// Breeding needs fewer villagers than 35% of capacity, truncated: a capacity of 10
			// gives 3.5, cast to 3, so only 0 to 2 villagers allow it.
			int i = (int) ((float) this.village.getPopulationCapacity() * 0.35);
			return this.village.getNumVillagers() < i;
		}
	}

	private void spawnChild()
	{
		Villager ageablemob = this.villager.createChild(this.mate);
		this.mate.setGrowingAge(6000);
		this.villager.setGrowingAge(6000);
		this.mate.setFertile(false);
		this.villager.setFertile(false);
		ageablemob.setGrowingAge(-24000);
		ageablemob.setLocationAndRotation(this.villager.posX, this.villager.posY, this.villager.posZ, 0.0F, 0.0F);
		this.world.spawnEntity(ageablemob);
		this.world.setEntityState(ageablemob, (byte) 12);
	}
}
