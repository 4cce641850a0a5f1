/*
 * Picks the nearest valid player within the mob's follow range and sets it as the mob's attack
 * target. Sneaking and invisibility shrink the range for a player. shouldExecute filters and sorts
 * the candidates, and startExecuting hands the first one to the mob. shouldContinueExecuting
 * rechecks the mob's current target on its life, invulnerability, team, range and creative mode.
 */
package app.render;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestPlayerGoal extends AIBase {
	private static final Logger logger = LogManager.getLogger();

	final MobEntity mob;
	private final Predicate<Entity>         playerPredicate;
	private final NearestAttackableTargetGoal.TargetDistanceComparator  playerSorter;
	private       LivingEntity              target;

	public NearestPlayerGoal(final MobEntity mob) {
		this.mob = mob;
		if (mob instanceof Creature) {
			// Only logs a warning; construction still goes ahead.
			logger.warn("Use NearestAttackableTargetGoal.class for PathfinerMob mobs!");
		}

		this.playerPredicate = new Predicate<Entity>() {
			@Override
			public boolean apply(@Nullable final Entity entity) {
				if (!(entity instanceof AbstractPlayerEntity)) {
					return false;
				} else if (((AbstractPlayerEntity) entity).abilities.invulnerable) {
					return false;
				} else {
					double d0 = NearestPlayerGoal.this.getTargetDistance();
					if (entity.isSneaking()) {
						// Sneaking cuts the range to about 0.8 of it.
						d0 *= 0.800000011920929D;
					}

					if (entity.isInvisible()) {
						float f = ((AbstractPlayerEntity) entity).getInventoryFullness();
						if (f < 0.1F) {
							f = 0.1F;
						}

						// Invisibility scales the range by 0.7 times inventory fullness, with
						// fullness at least 0.1: a range of 16 for a sneaking, invisible player
						// with fullness 0.05 becomes 16*0.8*0.07, about 0.9 blocks.
						d0 *= 0.7F * f;
					}

					return entity.distanceTo(NearestPlayerGoal.this.mob) > d0 ? false
							: TargetGoal.isValidTarget(NearestPlayerGoal.this.mob, (LivingEntity) entity, false,
																														 true);
				}
			}
		};
		this.playerSorter = new NearestAttackableTargetGoal.TargetDistanceComparator(mob);
	}

	@Override
	public boolean shouldExecute() {
		double d0 = this.getTargetDistance();
		List<AbstractPlayerEntity> list =
				mob.world.getEntitiesWithinAABB(AbstractPlayerEntity.class, mob.getBoundingBox().grow(d0, 4.0D, d0),
																										 this.playerPredicate);
		// Sorted with playerSorter; the first entry becomes the target.
		Collections.sort(list, this.playerSorter);

		if (list.isEmpty()) {
			return false;
		} else {
			this.target = list.get(0);
			return true;
		}
	}

	@Override
	public boolean shouldContinueExecuting() {
		// Checks the mob's current attack target, not the cached field, so a target set elsewhere
		// is judged too.
		LivingEntity livingentity = mob.getAttackTarget();

		if (livingentity == null) {
			return false;
		} else if (!livingentity.isAlive()) {
			return false;
		} else if (livingentity instanceof AbstractPlayerEntity && ((AbstractPlayerEntity) livingentity).abilities.invulnerable) {
			return false;
		} else {
			ScorePlayerTeam team      = mob.getOwnerInfo();
			ScorePlayerTeam targetTeam = livingentity.getOwnerInfo();
			// A target on the mob's own team ends the goal; with no team, this check never
			// applies.
			if (team != null && targetTeam == team) {
				return false;
			} else {
				double d0 = this.getTargetDistance();
				// Squared comparison against the follow range.
				if (mob.distanceSqToEntity(livingentity) > d0 * d0) {
					return false;
				} else {
					return !(livingentity instanceof ServerPlayerEntity)
							|| !((ServerPlayerEntity) livingentity).interactionManager.isCreativeMode();
				}
			}
		}
	}

	@Override
	public void startExecuting() {
		mob.setAttackTarget(this.target);
		super.startExecuting();
	}

	@Override
	public void resetTask() {
		mob.setAttackTarget(null);
		super.startExecuting();
	}

	protected double getTargetDistance() {
		Attribute iattributeinstance = mob.getAttribute(Attributes.FOLLOW_RANGE);
		// Without a FOLLOW_RANGE attribute, the range defaults to 16 blocks.
		return iattributeinstance == null ? 16.0D : iattributeinstance.getValue();
	}
}
