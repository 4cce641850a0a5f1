/*
 * Holds two entity predicates: one matches any entity implementing this interface, the other also
 * requires it to be visible. Null yields false because instanceof fails first.
 */
package app.render;

import com.google.common.base.Predicate;

import javax.annotation.Nullable;

public interface ZombiePredicates extends Marker3 {
	Predicate<Entity> zombiePredicate = new Predicate<Entity>() {
		@Override
		public boolean apply(@Nullable Entity entity) {
			return (entity instanceof ZombiePredicates);
		}
	};
	Predicate<Entity> selectableZombiePredicate = new Predicate<Entity>() {
		@Override
		public boolean apply(@Nullable Entity entity) {
			return (entity instanceof ZombiePredicates) && !entity.isInvisible();
		}
	};
}
