package app.render;

public class AttackWithToggleGoal extends MeleeAttackGoal {
    private final ZombieEntity entity;
    private int attackTicks;

    public AttackWithToggleGoal(ZombieEntity zombieIn, double speedIn, boolean useLongMemory) {
        super(zombieIn, speedIn, useLongMemory);
        this.entity = zombieIn;
    }

    /**
     * Execute a one shot task or start executing a continuous task
     */
    @Override
    public void startExecuting() {
        super.startExecuting();
        this.attackTicks = 0;
    }

    /**
     * Reset the task's internal state.
     */
    @Override
    public void resetTask() {
        super.resetTask();
        // Cleared on reset so the flag does not outlast the goal.
        this.entity.setConverting(false);
    }

    /**
     * Keep ticking a continuous task that has already been started
     */
    @Override
    public void updateTask() {
        super.updateTask();
        ++this.attackTicks;

        // True after 5 updates while the cooldown is under 10: the last 9 counts of each 20-count
        // cooldown, and all the time no hit is pending.
        this.entity.setConverting(this.attackTicks >= 5 && this.attackCooldown < 10);
    }
}
