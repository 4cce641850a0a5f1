/*
 * Has a young villager, by day, court a nearby golem whose raise timer is running. shouldExecute
 * picks the partner and startExecuting draws a random tick. updateTask watches the partner's timer
 * until it equals that tick, then walks over and ends the raising once within 2 blocks. The goal
 * lasts while the partner's timer stays positive, and resetTask clears the partner.
 */
package app.render;

import java.util.List;

public class BreedingGoal extends AIBase {
	private final Villager mob;
	private GuardGolem partner;
	private int courtshipTimer;
	private boolean isNear;

	public BreedingGoal(final Villager mob) {
		this.mob = mob;
		this.setMutexBits(3);
	}

	@Override
	public boolean shouldExecute() {
		// Only a villager with negative age, a young one, starts this goal.
		if (mob.getAge() >= 0) {
			return false;
		} else if (!mob.world.isDaytime()) {
			return false;
		} else {
			List<GuardGolem> list = mob.world.getEntitiesWithinAABB(GuardGolem.class,
																			 mob.getBoundingBox().grow(6.0D, 2.0D, 6.0D));

			if (list.isEmpty()) {
				return false;
			} else {
				// Takes the first golem in list order whose raise timer is positive, not the
				// nearest one.
				for (GuardGolem golem : list) {
					if (golem.getRaiseTimer() > 0) {
						this.partner = golem;
						break;
					}
				}

				return this.partner != null;
			}
		}
	}

	@Override
	public boolean shouldContinueExecuting() {
		return this.partner.getRaiseTimer() > 0;
	}

	@Override
	public void startExecuting() {
		// A random value from 0 to 319; updateTask waits for the partner's timer to equal it
		// exactly.
		this.courtshipTimer = mob.getRandom().nextInt(320);
		this.isNear         = false;
		this.partner.getNavigator().stop();
	}

	@Override
	public void resetTask() {
		this.partner = null;
		mob.getNavigator().stop();
	}

	@Override
	public void updateTask() {
		mob.getLookControl().setLookAtEntity(this.partner, 30.0F, 30.0F);

		if (this.partner.getRaiseTimer() == this.courtshipTimer) {
			mob.getNavigator().moveToEntity(this.partner, 0.5D);
			this.isNear = true;
		}

		// A squared distance under 4 means within 2 blocks.
		if (this.isNear && mob.distanceSqToEntity(this.partner) < 4.0D) {
			this.partner.setRaising(false);
			mob.getNavigator().stop();
		}
	}
}
