/*
 * Wander goal that steers out of water. In water it picks a random target within 15 horizontal and
 * 7 vertical blocks, falling back to WanderGoal's choice on null. On land it uses a range of 10
 * and 7, except on the avoidWaterChance roll (0.001 by default), when it defers to WanderGoal.
 */
package app.render;

import javax.annotation.Nullable;

public class WanderAvoidWaterGoal extends WanderGoal {
    protected final float avoidWaterChance;

    public WanderAvoidWaterGoal(Creature creatureIn, double speedIn) {
        this(creatureIn, speedIn, 0.001F);
    }

    public WanderAvoidWaterGoal(Creature creatureIn, double speedIn, float avoidWater) {
        super(creatureIn, speedIn);
        this.avoidWaterChance = avoidWater;
    }

    @Override
    @Nullable
    protected Vec3d getPosition() {
        if (this.creature.isInWater()) {
            Vec3d vec3d = RandomPositionGenerator.findRandomTargetNoCheck(this.creature, 15, 7);
            return vec3d == null ? super.getPosition() : vec3d;
        } else {
            return this.creature.getRandom().nextFloat() >= this.avoidWaterChance ? RandomPositionGenerator.findRandomTargetNoCheck(this.creature, 10, 7) : super.getPosition();
        }
    }
}
