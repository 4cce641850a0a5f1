/*
 * Gives attack phases defaults for every AttackPhase hook except getPhaseType, which subclasses
 * must supply: lifecycle and event hooks do nothing, isCharging is false, the top speed is fixed,
 * there is no target position and damage passes through unchanged.
 */
package app.render;

import javax.annotation.Nullable;

public abstract class AbstractAttackPhase implements AttackPhase {
	
	protected final EnderDragon boss;
	
	public AbstractAttackPhase(EnderDragon boss) {
		this.boss = boss;
	}
	
	@Override
	public boolean isCharging() {
		return false;
	}
	
	@Override
	public void doClientEffects() {}
	
	@Override
	public void runPhase() {}
	
	@Override
	public void shoot(CrystalEntity rider, BlockPos crystalPos, DamageSource source, @Nullable AbstractPlayerEntity player) {}
	
	@Override
	public void begin() {}
	
	@Override
	public void end() {}
	
	@Override
	public float getMaxSpeed() {
		return 0.6F;
	}
	
	@Override
	@Nullable
	public Vec3d getTargetPos() {
		return null;
	}
	
	@Override
	public float modifyDamage(BossPart part, DamageSource source, float damage) {
		return damage;
	}
	
	@Override
	public float getSpeedFactor() {
		// Adds 1 to the horizontal speed so the divisor is at least 1. For example, a horizontal
		// speed of 1 gives dist 2 and a factor of 0.7 / 2 / 2 = 0.175; at rest the factor is 0.7.
		float dist = MathHelper.sqrt(boss.motionX * boss.motionX + boss.motionZ * boss.motionZ) + 1.0F;
		float speed = 0.7F / Math.min(dist, 40.0F) / dist;
		return speed;
	}
	
}
