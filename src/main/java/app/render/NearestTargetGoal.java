/*
 * Like the player version, but for any living entity of targetClass within the mob's follow range.
 * Invisible entities are skipped entirely, and sneaking shrinks the range to about 0.8.
 * shouldExecute sorts the matches and keeps the first, and startExecuting sets it as the mob's
 * attack target. shouldContinueExecuting checks the current target for life, range and creative
 * mode, with no team or invulnerability test.
 */
package app.render;

import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NearestTargetGoal extends AIBase {
	private static final Logger logger = LogManager.getLogger();

	final MobEntity mob;

	private final Predicate<LivingEntity> targetPredicate;

	private final NearestAttackableTargetGoal.TargetDistanceComparator targetSorter;
	private       LivingEntity             target;
	private final Class<? extends LivingEntity> targetClass;

	public NearestTargetGoal(final MobEntity mob, final Class<? extends LivingEntity> targetClass) {
		this.mob         = mob;
		this.targetClass = targetClass;
		if (mob instanceof Creature) {
			// Only logs a warning; construction still goes ahead.
			logger.warn("Use NearestAttackableTargetGoal.class for PathfinerMob mobs!");
		}

		targetPredicate = new Predicate<LivingEntity>() {
			@Override
			public boolean apply(@Nullable final LivingEntity entity) {
				double d0 = NearestTargetGoal.this.getTargetDistance();

				if (entity.isSneaking()) {
					d0 *= 0.800000011920929D;
				}

				// Invisible entities never match, and others must be within the reduced range and
				// pass TargetGoal.isValidTarget.
				return entity.isInvisible() ? false
						: entity.distanceTo(NearestTargetGoal.this.mob) > d0 ? false : TargetGoal
								.isValidTarget(NearestTargetGoal.this.mob, entity, false, true);
			}
		};
		targetSorter = new NearestAttackableTargetGoal.TargetDistanceComparator(mob);
	}

	@Override
	public boolean shouldExecute() {
		double d0 = this.getTargetDistance();
		List<LivingEntity> list =
				mob.world.getEntitiesWithinAABB(this.targetClass, mob.getBoundingBox().grow(d0, 4.0D, d0),
																						 this.targetPredicate);
		// Sorted with targetSorter; the first entry becomes the target.
		Collections.sort(list, this.targetSorter);

		if (list.isEmpty()) {
			return false;
		} else {
			this.target = list.get(0);
			return true;
		}
	}

	@Override
	public boolean shouldContinueExecuting() {
		// Judges the mob's current attack target rather than the cached field.
		LivingEntity livingentity = mob.getAttackTarget();

		if (livingentity == null) {
			return false;
		} else if (!livingentity.isAlive()) {
			return false;
		} else {
			double d0 = this.getTargetDistance();
			if (mob.distanceSqToEntity(livingentity) > d0 * d0) {
				return false;
			} else {
				return !(livingentity instanceof ServerPlayerEntity)
						|| !((ServerPlayerEntity) livingentity).interactionManager.isCreativeMode();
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
