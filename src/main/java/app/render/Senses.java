/*
 * Caches line-of-sight results per entity, so repeated canSee calls skip the canEntityBeSeen
 * check, which runs inside a "canSee" profiler section. Positive and negative results both stay
 * cached until clearCache empties the two lists. Lookups are linear scans of those lists.
 */
package app.render;

import com.google.common.collect.Lists;

import java.util.List;

public class Senses {
	MobEntity mob;
	List<Entity> seenCache = Lists.<Entity>newArrayList();
	List<Entity> unseenCache = Lists.<Entity>newArrayList();

	public Senses(MobEntity entityIn) {
		this.mob = entityIn;
	}

	public void clearCache() {
		this.seenCache.clear();
		this.unseenCache.clear();
	}

	public boolean canSee(Entity entityIn) {
		if (this.seenCache.contains(entityIn)) {
			return true;
		} else if (this.unseenCache.contains(entityIn)) {
			return false;
		} else {
			this.mob.world.profiler.startSection("canSee");
			boolean flag = this.mob.canEntityBeSeen(entityIn);
			this.mob.world.profiler.endSection();

			if (flag) {
				this.seenCache.add(entityIn);
			} else {
				this.unseenCache.add(entityIn);
			}

			return flag;
		}
	}
}
