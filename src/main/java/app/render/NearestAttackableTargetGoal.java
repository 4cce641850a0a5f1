/*
 * Finds the closest valid entity of a given class and makes it the mob's attack target. Each
 * shouldExecute first passes a random roll. It then either asks the world for the closest player,
 * weighted by head item, or lists entities in a box, filters them with targetSelector and sorts
 * them with TargetDistanceComparator. startExecuting hands the chosen target to the mob, and the
 * inherited TargetGoal logic decides when to drop it.
 */
package app.render;

import com.google.common.base.Function;
import com.google.common.base.Predicate;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal
{
    protected final Class<T> targetClass;
    private final int randomChance;
    protected final TargetDistanceComparator targetSorter;
    protected final Predicate<? super T> targetSelector;
    protected T target;

    /**
     * The short constructors default to a one-in-ten roll, no near-door check and no extra
     * predicate.
     */
    public NearestAttackableTargetGoal(Creature creature, Class<T> targetClass, boolean checkSight)
    {
        this(creature, targetClass, checkSight, false);
    }

    public NearestAttackableTargetGoal(Creature creature, Class<T> targetClass, boolean checkSight, boolean checkNearDoor)
    {
        this(creature, targetClass, 10, checkSight, checkNearDoor, null);
    }

    public NearestAttackableTargetGoal(Creature creature, Class<T> targetClass, int randomChance, boolean checkSight, boolean checkNearDoor, @Nullable Predicate<? super T> predicate)
    {
        super(creature, checkSight, checkNearDoor);
        this.targetClass = targetClass;
        this.randomChance = randomChance;
        this.targetSorter = new TargetDistanceComparator(creature);
        this.setMutexBits(1);

        // Rejects null, anything the caller's predicate refuses, spectators, and targets that
        // canAttackTarget refuses, passing invulnerable as false.
        this.targetSelector = (Object obj) -> {
            LivingEntity target = ((LivingEntity)obj);
            if (target == null) {
                return false;
            } else if (predicate != null && !((Predicate) predicate).apply(target)) {
                return false;
            } else {
                // Because canAttackTarget runs once per candidate, a near-door check counts down
                // and may refresh the shared door state for every entity tested.
                return EntitySelectors.NOT_SPECTATOR.apply(target) && canAttackTarget(target, false);
            }
        };
    }

    @Override
    public boolean shouldExecute()
    {
        // A randomChance of 10 lets about one call in ten search; a value of zero or less searches
        // on every call.
        if (this.randomChance > 0 && this.mob.getRandom().nextInt(this.randomChance) != 0)
        {
            return false;
        }
        else
        {
            // Only these two player classes take the weighted closest-player path; every other
            // class uses the box search.
            if (this.targetClass == AbstractPlayerEntity.class || this.targetClass == ServerPlayerEntity.class)
            {
                this.target = (T) this.mob.world.getClosestPlayer(this.mob.posX, this.mob.posY + (double)this.mob.getEyeHeight(), this.mob.posZ, this.getFollowDistance(), this.getFollowDistance(),
                        new Function<AbstractPlayerEntity, Double>()
                        {
                            @Nullable
                            public Double getWeight(@Nullable AbstractPlayerEntity entityPlayer)
                            {
                                ItemStack itemstack = entityPlayer.getItemBySlot(EquipmentSlot.HEAD);

                                // A SKULL whose damage value matches the mob class (0 for
                                // SkeletonEntity, 2 for ZombieEntity, 4 for Creeper) yields weight
                                // 0.5; any other head item yields 1.0.
                                if (itemstack.getItem() == Items.SKULL)
                                {
                                    int i = itemstack.getItemDamage();
                                    boolean flag = NearestAttackableTargetGoal.this.mob instanceof SkeletonEntity && i == 0;
                                    boolean flag1 = NearestAttackableTargetGoal.this.mob instanceof ZombieEntity && i == 2;
                                    boolean flag2 = NearestAttackableTargetGoal.this.mob instanceof Creeper && i == 4;

                                    if (flag || flag1 || flag2)
                                    {
                                        return 0.5D;
                                    }
                                }

                                return 1.0D;
                            }
							@Override
							@Nullable
							public Double apply(@Nullable AbstractPlayerEntity input) {
								return getWeight(input);
							}
                        },(Predicate<AbstractPlayerEntity>) this.targetSelector);
                return this.target != null;
            }
            else
            {
                // The box grows by the follow distance horizontally and by 4 vertically on each
                // side; with the default 16 it spans the mob's width plus 32 blocks across.
                List<T> list = this.mob.world.<T>getEntitiesWithinAABB(this.targetClass, this.getSearchArea(this.getFollowDistance()), this.targetSelector);

                if (list.isEmpty())
                {
                    return false;
                }
                else
                {
                	// Sorting by ascending squared distance puts the nearest candidate at index 0.
                	Collections.sort(list, targetSorter);
                    this.target = list.get(0);
                    return true;
                }
            }
        }
    }

    /**
     * Subclasses can override this to reshape the search box.
     */
    protected AxisAlignedBB getSearchArea(double distance)
    {
        return this.mob.getBoundingBox().expand(distance, 4.0D, distance);
    }

    @Override
    public void startExecuting()
    {
        this.mob.setAttackTarget(this.target);
        super.startExecuting();
    }

    public static class TargetDistanceComparator implements Comparator
    {
        private final Entity origin;

        public TargetDistanceComparator(Entity origin)
        {
            this.origin = origin;
        }
        
        /**
         * Returns -1, 0 or 1 by squared distance from origin, so two entities at equal distance
         * compare as equal.
         */
        public int compareDistance(Entity object1, Entity object2)
        {
        	double distance1 = this.origin.distanceSqToEntity(object1);
        	double distance2 = this.origin.distanceSqToEntity(object2);

        	if (distance1 < distance2)
        	{
        		return -1;
        	}
        	else
        	{
        		return distance1 > distance2 ? 1 : 0;
        	}
        }

		@Override
		public int compare(Object o, Object o1) {
			return compareDistance((Entity)o, (Entity)o1);
		}
    }
}
