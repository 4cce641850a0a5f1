/*
 * Runs the nearest-target search with a one-in-ten roll and no near-door check, but only while the
 * mob is untamed. The tame test comes first, so tamed mobs never search.
 */
package app.render;

import com.google.common.base.Predicate;

public class IgnoreTamedTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T>
{
   private final Tameable mob5;

   public IgnoreTamedTargetGoal(Tameable mob5, Class<T> targetClass, boolean checkSight, Predicate<? super T> targetSelectorPredicate)
   {
      super((Creature)mob5, targetClass, 10, checkSight, false, targetSelectorPredicate);
      this.mob5 = mob5;
   }

   @Override
   public boolean shouldExecute()
   {
      return !this.mob5.isTamed() && super.shouldExecute();
   }
}
