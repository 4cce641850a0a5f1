/*
 * Makes a creature walk to a random nearby point. Unless forceUpdate was called, shouldExecute
 * refuses when the damage cooldown is 100 or more and otherwise passes about once in chance calls.
 * It then asks getPosition, which subclasses override, and stores the point for startExecuting to
 * give to the navigator. The goal runs until navigation is done.
 */
package app.render;

import javax.annotation.Nullable;

public class WanderGoal extends AIBase {
    protected final Creature creature;
    protected double wanderX;
    protected double wanderY;
    protected double wanderZ;
    protected final double speed;
    protected int chance;
    protected boolean forceWander;

    public WanderGoal(Creature creatureIn, double speedIn) {
        this(creatureIn, speedIn, 120);
    }

    public WanderGoal(Creature creatureIn, double speedIn, int chanceIn) {
        this.creature = creatureIn;
        this.speed = speedIn;
        this.chance = chanceIn;
        this.setMutexBits(1);
    }

    /**
     * Returns whether execution should begin.
     */
    @Override
    public boolean shouldExecute() {
        if (!this.forceWander) {
            if (this.creature.getDamageCooldown() >= 100) {
                return false;
            }

            // nextInt(chance) is 0 once in chance calls on average, 1 in 120 by default; chance
            // must be positive or nextInt throws.
            if (this.creature.getRandom().nextInt(this.chance) != 0) {
                return false;
            }
        }

        Vec3d vec3d = this.getPosition();

        if (vec3d == null) {
            return false;
        } else {
            this.wanderX = vec3d.x;
            this.wanderY = vec3d.y;
            this.wanderZ = vec3d.z;
            // forceWander is cleared only when a position is found, so a forced wander keeps
            // retrying on later calls until one succeeds.
            this.forceWander = false;
            return true;
        }
    }

    @Nullable
    protected Vec3d getPosition() {
        return RandomPositionGenerator.findRandomTarget(this.creature, 10, 7);
    }

    /**
     * Returns whether an in-progress AIBase should continue executing
     */
    @Override
    public boolean continueExecuting() {
        return !this.creature.getNavigator().isDone();
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void startExecuting() {
        this.creature.getNavigator().tryMoveToXYZ(this.wanderX, this.wanderY, this.wanderZ, this.speed);
    }

    public void forceUpdate() {
        this.forceWander = true;
    }

    public void setChance(int chanceIn) {
        this.chance = chanceIn;
    }
}
