/*
 * Declares what one boss attack phase must provide: begin, end and per-tick hooks, client effects,
 * a crystal-shot callback, speed limits, a phase type, an optional target position and a damage
 * adjustment.
 */
package app.render;

import javax.annotation.Nullable;

public interface AttackPhase {
	
	boolean isCharging();
	
	void doClientEffects();
	
	void runPhase();
	
	void shoot(CrystalEntity rider, BlockPos crystalPos, DamageSource source, AbstractPlayerEntity player);
	
	void begin();
	
	void end();
	
	float getMaxSpeed();
	
	float getSpeedFactor();
	
	PhaseType<? extends AttackPhase> getPhaseType();
	
	/**
	 * Implementations may return null when the phase has no position to head for.
	 */
	@Nullable
	Vec3d getTargetPos();
	
	float modifyDamage(BossPart part, DamageSource source, float damage);
	
}
