// Stand-in for the game's AI goal base (host class missing from the first commit).
package app.render;

public abstract class AIBase {
    private int mutexBits;

    // GoalSelector calls canUse/canContinueUse/start/stop/tick; each goal overrides these or their other names below.
    public boolean canUse() {
        return shouldExecute();
    }

    public boolean shouldExecute() {
        return false;
    }

    public boolean canContinueUse() {
        return continueExecuting();
    }

    public boolean continueExecuting() {
        return shouldContinueExecuting();
    }

    public boolean shouldContinueExecuting() {
        return canContinueToUse();
    }

    public boolean canContinueToUse() {
        return canUse();
    }

    public void start() {
        startExecuting();
    }

    public void startExecuting() {
    }

    public void stop() {
        resetTask();
    }

    public void resetTask() {
    }

    public void tick() {
        updateTask();
    }

    public void updateTask() {
    }

    public boolean isInterruptible() {
        return true;
    }

    public void setMutexBits(int mutexBits) {
        this.mutexBits = mutexBits;
    }

    public int getMutexBits() {
        return this.mutexBits;
    }
}
