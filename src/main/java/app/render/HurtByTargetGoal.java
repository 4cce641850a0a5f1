/*
 * Targets whatever last hurt the mob. It may also set that attacker as the target of same-class
 * mobs nearby that have no target yet. shouldExecute fires once per new revenge timestamp, and
 * startExecuting records that timestamp so the same hit does not trigger again.
 */
package app.render;

import java.util.List;

public class HurtByTargetGoal extends TargetGoal {
	private final boolean alertOthers;
	private       int     lastRevengeTimer;
	private final Class<?>[] excludedClasses;

	public HurtByTargetGoal(final Creature mob, final boolean alertOthers, final Class<?>... excludedClasses) {
		super(mob, true);
		this.alertOthers    = alertOthers;
		this.excludedClasses = excludedClasses;
		this.setMutexBits(1);
	}

	@Override
	public boolean shouldExecute() {
		int i = mob.getRevengeTimestamp();
		LivingEntity livingEntity = mob.getRevengeTarget();
		// The timestamp comparison makes each hit start the goal at most once.
		return i != this.lastRevengeTimer && livingEntity != null && this.canAttackTarget(livingEntity, false);
	}

	@Override
	public void startExecuting() {
		mob.setAttackTarget(mob.getRevengeTarget());
		this.lastTarget        = mob.getAttackTarget();
		this.lastRevengeTimer  = mob.getRevengeTimestamp();
		this.maxUnseenTicks           = 300;

		if (this.alertOthers) {
			this.alertOthers();
		}

		super.startExecuting();
	}

	protected void alertOthers() {
		double          d1   = this.getFollowDistance();
		// A 1-block cube at the mob's position, grown by the follow distance horizontally and 10
		// vertically.
		AxisAlignedBB axisalignedbb = (new AxisAlignedBB(mob.posX, mob.posY, mob.posZ, mob.posX + 1.0D, mob.posY + 1.0D,
																										 mob.posZ + 1.0D)).grow(d1, 10.0D, d1);
		List<Creature> list = mob.world.getEntitiesWithinAABB(mob.getClass(), axisalignedbb);

		for (Creature entitycreature : list) {
			// A helper must be another mob with no target, share the mob's owner when the mob is
			// Tameable, and not be on the attacker's team.
			if (mob != entitycreature &&
					entitycreature.getAttackTarget() == null &&
					(!(mob instanceof Tameable) ||
					 ((Tameable) mob)
							 .getOwner() ==
					 ((Tameable) entitycreature)
							 .getOwner()) &&
					!entitycreature.isOnSameTeam(mob.getRevengeTarget())) {
				int j = 0;

				for (Class<?> aClass : this.excludedClasses) {
					// Exact class match only, so subclasses of an excluded class are still
					// alerted.
					if (entitycreature.getClass() == aClass) {
						j = 1;
						break;
					}
				}

				if (j == 0) {
					this.alertMob(entitycreature, mob.getRevengeTarget());
				}
			}
		}
	}

  /**
   * Hook that subclasses can override to change how a helper is alerted.
   */
  protected void alertMob(final Creature mob, final LivingEntity target) {
		mob.setAttackTarget(target);
	}
}
