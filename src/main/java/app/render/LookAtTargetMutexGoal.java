/*
 * Same look-at behaviour as LookAtTargetGoal, but it claims mutex bits 3 instead of 2.
 */
package app.render;

public class LookAtTargetMutexGoal extends LookAtTargetGoal {
	public LookAtTargetMutexGoal(MobEntity entityIn, Class<? extends Entity> watchTargetClass, float maxDistance, float chanceIn) {
		super(entityIn, watchTargetClass, maxDistance, chanceIn);
		this.setMutexBits(3);
	}
}
